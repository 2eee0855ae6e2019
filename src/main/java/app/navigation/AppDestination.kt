/*
 * Describes each screen the app can navigate to as a fixed pair of fragment ids plus optional
 * prebuilt directions. Each subclass passes its own constructor values to the superclass
 * constructor, so the NavDirections are built as soon as the instance is made. The directions are
 * not rebuilt later. Data objects build theirs once, when the object is first initialised. The
 * subclasses share no state; they differ only in the start fragment, the target fragment and the
 * directions factory they use.
 */
package app.navigation

import androidx.navigation.NavDirections
import androidx.core.os.bundleOf
import app.resources3.NavigationActions
import com.norsania.br.R
import com.norsania.core.model.enums.BusinessType
import com.norsania.domain.models.product.list.TermType
import com.norsania.norsania.ui.catalog.categories.CategoryDestinations
import com.norsania.norsania.ui.checkout.fragments.checkout.uistates.CheckoutDeeplinkParams
import com.norsania.norsania.ui.myaccount.main.MyAccountNavActions
import com.norsania.norsania.ui.myaccount.personal.fragment.uievents.UIPersonalInfoSection
import com.norsania.norsania.ui.search.newsearch.NewSearchDirections
import com.norsania.norsania.ui.showcase.home.HomeDirections

// A navigation target: the fragment to start from, the fragment to reach and the optional directions to get there.
sealed class AppDestination(val sourceFragmentId: Int, val destinationFragmentId: Int, val directions: NavDirections? = null) {
    /**
     * Start and target are both the showcase home fragment, and directions stay at the default
     * null. classificationPK reaches neither, but it still takes part in data-class equality.
     */
    data class Showcase(private val classificationPK: Long = 0L) : AppDestination(
        R.id.showcaseHomeFragment,
        R.id.showcaseHomeFragment
    )

    /**
     * Null is passed explicitly, so this target carries no directions. conversationId is public,
     * but it is not handed to the superclass.
     */
    data class ChatbotConversation(val conversationId: String) : AppDestination(
        R.id.showcaseHomeFragment,
        R.id.showcaseHomeFragment,
        null
    )

    /**
     * The target id is the basket fragment, while the directions come from toCheckout. A null
     * deeplinkParams is forwarded unchanged as checkoutDeeplinkParam.
     */
    data class Checkout(private val deeplinkParams: CheckoutDeeplinkParams?) : AppDestination(
        R.id.showcaseHomeFragment,
        R.id.basketFragment,
        HomeDirections.toCheckout(checkoutDeeplinkParam = deeplinkParams)
    )

    /**
     * As a data object, its basket action is created once and shared by every use.
     */
    data object Basket : AppDestination(
        R.id.showcaseHomeFragment,
        R.id.basketFragment,
        NavigationActions.toBasketAction()
    )

    /**
     * This is the only entry that starts from the categories fragment. The subcategories
     * directions receive the category id directly.
     */
    data class ProductCatalog(private val categoryId: Long) : AppDestination(
        R.id.productsCategoriesFragment,
        R.id.productsSubCategoriesFragment,
        CategoryDestinations.subcategoriesDestination(categoryId)
    )

    /**
     * The directions take their arguments by position, so campaignId must come before categoryId.
     */
    data class ProductList(private val campaignId: Long, private val categoryId: Long) : AppDestination(
        R.id.showcaseHomeFragment,
        R.id.flashsaleProductListCampaignFragment,
        HomeDirections.toFlashsaleProductListCampaign(
            campaignId,
            categoryId
        )
    )

    /**
     * additionalFilters is flattened into a Bundle through bundleOf. For example, a map with two
     * entries yields a Bundle with those two keys, and an empty map yields an empty Bundle.
     * bundleOf throws IllegalArgumentException for value types it cannot store.
     */
    data class TorrotiaProductList(
        private val categoryName: String,
        private val campaignId: String,
        private val term: String,
        private val termType: TermType,
        private val additionalFilters: Map<String, Any?>,
        private val promoTagId: String
    ) : AppDestination(
        R.id.showcaseHomeFragment,
        R.id.torrotiaProductListFragment,
        HomeDirections.toTorrotiaProductList(
            EXTRACATEGORYNAME = categoryName,
            EXTRAADDITIONALFILTERS = bundleOf(*additionalFilters.toList().toTypedArray()),
            EXTRACAMPAIGNID = campaignId,
            EXTRATERM = term,
            EXTRATERMTYPE = termType,
            EXTRAPROMOTAGID = promoTagId
        )
    )

    /**
     * The constructor order differs from the direction arguments, so each argument is passed by
     * name. skuId may be null and is forwarded as is.
     */
    data class TorrotiaProductDetail(
        private val campaignId: String,
        private val campaignName: String,
        private val productId: String,
        private val skuId: String?,
        private val promoTagId: String,
        private val shareOrigin: Boolean
    ) : AppDestination(
        R.id.showcaseHomeFragment,
        R.id.torrotiaProductDetailFragment,
        HomeDirections.toTorrotiaProductDetail(
            EXTRACAMPAIGNNAME = campaignName,
            EXTRAPRODUCTID = productId,
            EXTRACAMPAIGNID = campaignId,
            EXTRASHAREORIGIN = shareOrigin,
            EXTRASKUID = skuId,
            EXTRAPROMOTAGID = promoTagId
        )
    )

    /**
     * businessType is passed on alongside the campaign fields, so one campaign home screen can
     * serve different business types.
     */
    data class CampaignHome(
        private val campaignId: Long,
        private val campaignName: String,
        private val shareOrigin: Boolean,
        private val businessType: BusinessType
    ) : AppDestination(
        R.id.showcaseHomeFragment,
        R.id.campaignHomeFragment,
        HomeDirections.toCampaignHome(
            campaignId = campaignId,
            campaignName = campaignName,
            shareOrigin = shareOrigin,
            businessType = businessType
        )
    )

    /**
     * Only a category id is needed here, unlike ProductList, which also takes a campaign id.
     */
    data class CatalogProductList(private val categoryId: Long) : AppDestination(
        R.id.showcaseHomeFragment,
        R.id.flashsaleProductListCatalogFragment,
        HomeDirections.toFlashsaleProductListCatalog(categoryId)
    )

    /**
     * The directions take the id as a String, so the Int is converted here, and
     * comes-from-catalog is always false for this entry.
     */
    data class ProductDetail(private val productId: Int, private val shareOrigin: Boolean) : AppDestination(
        R.id.showcaseHomeFragment,
        R.id.flashsaleProductDetailFragment,
        HomeDirections.toFlashsaleProductDetail(
            productId.toString(),
            EXTRACOMESFROMCATALOG = false,
            EXTRASHAREORIGIN = shareOrigin
        )
    )

    /**
     * This entry starts from the search fragment and uses the search screen's own directions
     * rather than HomeDirections.
     */
    data class TorrotiaSearchProductList(private val term: String, private val termType: TermType) : AppDestination(
        R.id.searchfyFragment,
        R.id.torrotiaSearchProductListFragment,
        NewSearchDirections.actionToTorrotiaSearch(
            term = term,
            termType = termType
        )
    )

    /**
     * This and the next three objects all start from the account fragment, and each uses a
     * MyAccountNavActions factory.
     */
    data object VouchersAndPromos : AppDestination(
        R.id.myAccountFragment,
        R.id.voucherListFragment,
        MyAccountNavActions.toVoucherList()
    )

    data object Help : AppDestination(
        R.id.myAccountFragment,
        R.id.helpCategoryFragment,
        MyAccountNavActions.toHelp()
    )

    data object Premium : AppDestination(
        R.id.myAccountFragment,
        R.id.premiumFragment,
        MyAccountNavActions.toPremium()
    )

    data object NotificationSettings : AppDestination(
        R.id.myAccountFragment,
        R.id.notificationSettingsFragment,
        MyAccountNavActions.toNotificationSettings()
    )

    /**
     * The address id is wrapped in a personal-info section, so the personal data screen is told
     * which address to edit.
     */
    data class EditAddress(private val addressId: String) : AppDestination(
        R.id.myAccountFragment,
        R.id.personalInfoFragment,
        MyAccountNavActions.toPersonalData(
            UIPersonalInfoSection.EditAddress(addressId)
        )
    )
}
