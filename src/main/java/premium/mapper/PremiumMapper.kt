package premium.mapper

import app.buttons.NorsaniaButtonState
import app.model.ImageBanner
import basket.BasketParams
import premium.PremiumSubscriptionButton
import ui.graphics.UiText
import ui.premium.UIPremiumState

/**
 * The premium screen's mapper: the subscription button answer (with the landing banner) to the
 * screen state, and the premium membership as the basket item to add.
 */
class PremiumMapper {

    /** The bottom container shows when the answer offers an action (subscribe or cancel). */
    fun map(data: PremiumSubscriptionButton, banner: ImageBanner?): UIPremiumState = UIPremiumState(
        isPremiumContainerVisible = data.action != null,
        button = data.buttonText?.let { NorsaniaButtonState(title = UiText.LiteralText(it), tagName = "button_premium") },
        description = data.description?.let { UiText.LiteralText(it) },
        landingImage = banner?.image.orEmpty(),
    )

    /** The premium membership item: its id fills the product, seller and campaign ids. */
    fun toBasketParams(): BasketParams = BasketParams(
        productId = PREMIUM_MEMBERSHIP_ID,
        brandName = PREMIUM_MEMBERSHIP_NAME,
        seller = PREMIUM_MEMBERSHIP_ID,
        campaignId = PREMIUM_MEMBERSHIP_ID,
    )

    private companion object {
        const val PREMIUM_MEMBERSHIP_ID = "5522"
        const val PREMIUM_MEMBERSHIP_NAME = "Premium"
    }
}
