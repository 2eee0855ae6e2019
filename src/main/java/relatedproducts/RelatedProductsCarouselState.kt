/*
 * Immutable carousel state holding the loading flag, the title and the products. The helpers
 * toggle loading through copy and keep the title and products unchanged.
 */
package relatedproducts

import com.norsania.br.R
import app.product3.ProductItemState
import ui.graphics.UiText

data class RelatedProductsCarouselState(
    val loading: Boolean = false,
    val title: UiText = UiText.ResourceText(R.string.product_detail_related_products_title),
    val products: List<ProductItemState> = emptyList()
) {
    fun withoutLoading() = copy(loading = false)
    fun withLoading() = copy(loading = true)
}
