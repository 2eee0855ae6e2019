/*
 * Maps one size entry of a flash-sale product into a ProductVariationState. Only the id, the name
 * (also used as option) and maxQuantity come from the variation. Images, prices, discount and
 * installment text come from the parent product, so every variation of a product shares them.
 */
package app.product.mapper2

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.LocalOffer
import androidx.compose.ui.graphics.Color
import app.product.ImageSize
import app.product3.ProductVariationState
import com.norsania.br.R
import flashsale.FlashsaleProduct
import flashsale.FlashsaleProductVariation
import resources.ResourcesProvider
import timber.log.Timber
import ui.graphics.Icon

class VariationMapper(
    private val resourcesProvider: ResourcesProvider,
) {
    /**
     * Keeps the product's images whose size is in the given list, in the product's own order, and
     * returns only their URLs.
     */
    private fun filterAttributes(
        product: FlashsaleProduct,
        size: List<ImageSize>,
    ): List<String> =
        product.images
            .filter { image ->
                size
                    .any {
                        image.size == it
                    }
            }.map { it.url }

    /**
     * Builds the formatted text only when the count is non-zero and the price text is non-empty;
     * otherwise it logs and returns blank text.
     */
    private fun installmentsText(
        installments: Int,
        priceWithInstallments: String,
    ): String =
        if (installments != 0 && priceWithInstallments.isNotEmpty()) {
            resourcesProvider.getString(
                R.string.flashsale_product_list_item_installments_text,
                installments,
                priceWithInstallments,
            )
        } else {
            Timber.d("Invalid installment data")
            ""
        }

    /**
     * Regular images take the BIG and VIDEO sizes, while zoomImages take only ZOOM. A missing
     * oldPrice becomes 0.0, and a null installment price counts as empty, which yields no
     * installments text.
     */
    fun toVariation(
        product: FlashsaleProduct,
        variation: FlashsaleProductVariation,
    ) = ProductVariationState(
        variationId = variation.variationId,
        name = variation.name,
        productId = product.sku,
        productName = product.name,
        images =
            filterAttributes(
                product = product,
                size = listOf(ImageSize.BIG, ImageSize.VIDEO),
            ),
        zoomImages =
            filterAttributes(
                product = product,
                size = listOf(ImageSize.ZOOM),
            ),
        discount = product.discount,
        maxQuantity = variation.maxQuantity,
        icon =
            Icon.VectorIcon(
                vector = Icons.Filled.LocalOffer,
                tint = Color.Red,
            ),
        color = "",
        option = variation.name,
        oldPrice = product.oldPrice ?: 0.0,
        price = product.price,
        installments =
            installmentsText(
                installments = product.numberOfInstallments,
                priceWithInstallments = product.priceWithInstallments.orEmpty(),
            ),
        sellerId = "",
        featuredPrice = product.featurePrice,
        featuredLabel = product.featureLabel,
    )
}
