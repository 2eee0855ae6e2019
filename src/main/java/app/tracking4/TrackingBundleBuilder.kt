/*
 * Builds Android Bundles of analytics parameters. The session bundle combines the current time,
 * fixed provider and login-context strings, UTM values from CampaignStore, the app version and an
 * optional member pk. The product bundle maps EcommerceProduct fields to item keys.
 */
package app.tracking4

import android.os.Bundle
import androidx.core.os.bundleOf
import app.analytics2.EcommerceProduct
import app.auth.DeviceInfoProvider
import app.member.MemberCounter
import result.Result2
import campaign.store.CampaignStore
import java.time.Instant
import kotlinx.coroutines.runBlocking
import member2.Member

class TrackingBundleBuilder(
    private val deviceInfoProvider: DeviceInfoProvider,
    private val getMemberUseCase: MemberCounter,
) {
    companion object

    /**
     * runBlocking blocks the calling thread until getMember finishes. A failed result or a null
     * member gives null.
     */
    private fun fetchMemberPk(): Long? = runBlocking {
        val result = getMemberUseCase.getMember()
        result.getOrNull()?.id
    }

    fun buildSessionBundle(): Bundle {
        // Reads the UTM values at call time, so each bundle reflects the campaign that is stored
        // at that moment.
        val utmModel = CampaignStore.utm
        val values =
            arrayOf(
                "wa_timestamp" to Instant.now().toEpochMilli().toString(),
                "wa_provider" to "mobile:nm:organic:direct:shop.example:androidapp::",
                "wa_source" to utmModel.source,
                "wa_medium" to utmModel.medium,
                "wa_campaign" to utmModel.campaign,
                "wa_loginContext" to "private",
                "wa_releaseVersion" to deviceInfoProvider.appVersion,
            )
        val bundle = bundleOf(*values)
        // Adds the key only for positive ids, so a failure or an id of 0 leaves it out entirely.
        // For example, id 42 is stored as the string "42".
        fetchMemberPk()?.takeIf { it > 0 }?.let { bundle.putString("wa_memberPk", it.toString()) }
        return bundle
    }

    fun buildProductBundle(product: EcommerceProduct): Bundle {
        val variation = product.variation
        // With no variation, the three variation keys still appear, holding empty strings rather
        // than being absent.
        val values =
            arrayOf(
                "item_id" to product.productId,
                "item_name" to product.productName,
                "item_category" to product.categoryId,
                "item_category2" to product.campaignId,
                "item_brand" to product.brand,
                "price" to product.price,
                "currency" to product.currency,
                "quantity" to product.quantity,
                "item_variation_id" to variation?.itemId.orEmpty(),
                "item_size" to variation?.size.orEmpty(),
                "item_color" to variation?.color.orEmpty(),
            )
        return bundleOf(*values)
    }
}
