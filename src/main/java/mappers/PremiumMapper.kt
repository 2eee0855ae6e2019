package mappers

import com.norsania.norsania.ui.myaccount.premium.PremiumService
import com.norsania.remote.model.premium.PremiumSubscriptionButtonRemote
import com.norsania.remote.model.premium.PremiumSubscriptionButtonRemote.ButtonAction
import premium.PremiumSubscriptionButton
import premium.PremiumSubscriptionButton.PremiumSubscriptionAction

/** Premium (the subscription campaign) as the orders and the subscription button see it. */
class PremiumMapper {

    /** An order line or order of the premium subscription campaign (PremiumService's PK). */
    fun isPremium(campaignPk: Int): Boolean = PremiumService.isPremiumBrasil(campaignPk)

    /** An unknown or missing action gives a button without action. */
    fun mapSubscriptionButton(from: PremiumSubscriptionButtonRemote) = PremiumSubscriptionButton(
        buttonText = from.buttonText,
        description = from.description,
        action = when (from.getButtonAction()) {
            ButtonAction.CANCEL -> PremiumSubscriptionAction.CANCEL
            ButtonAction.SUBSCRIBE -> PremiumSubscriptionAction.SUBSCRIBE
            null -> null
        }
    )
}
