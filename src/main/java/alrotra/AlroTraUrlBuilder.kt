/*
 * Turns a product, an optional recommendation and user and tenant ids into a CalmeLia holding the
 * recommended size and two URLs on the configured base address, which differ only in their mode
 * value.
 */
package alrotra

import com.norsania.remote.model.alrotra.AlroTraProduct
import com.norsania.remote.model.alrotra.AlroTraRecommendation
import size.recommendation.CalmeLia

class AlroTraUrlBuilder(private val alroTraUrl: String) {
    private fun buildUrl(
        product: AlroTraProduct,
        userId: String,
        mode: String,
        tenantId: String
    ): String {
        // Parts are joined as given, with no encoding, and "V4/" is appended straight after the
        // base, so the base must end with a slash.
        return alroTraUrl + "V4/?mode=" + mode + "&id=" + product.productId + "&sid=" + userId + "&tenantId=" + tenantId + "&lang=br&disableCloseApp=true"
    }

    fun createAlroTraLinks(
        product: AlroTraProduct,
        recommendation: AlroTraRecommendation?,
        userId: String,
        tenantId: String
    ): CalmeLia {
        return CalmeLia(
            recommendedSize = recommendation?.recommendedSize,
            fittingRoomUrl = if (!product.accessory) buildUrl(
                product,
                userId,
                "vfr",
                tenantId
            ) else null,
            tableUrl = buildUrl(product, userId, "chart", tenantId),
        )
    }

    companion object
}
