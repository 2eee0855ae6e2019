/*
 * Builds and updates the product detail screen state. toProductState fills a
 * UITorrotiaProductDetailState from a ProductItemState and an optional selected variation.
 * updateSelectedColor and updateSelectedSize rewrite only the selection, images, selectors and
 * quantity of an existing state. A size or color selector is disabled when no variation combines
 * it with the current choice in the other dimension. Other helpers attach related products, build
 * the size-recommendation box and produce basket parameters for a chosen variation.
 */
package app.product.mapper

import app.torrotia.product.TorrotiaProduct
import app.torrotia.productdetail.UITorrotiaProductDetailState as ProductDetailState
import app.torrotia.productdetail.UIProductImages as ProductImages
import app.buttons.NorsaniaButtonState
import app.product.Product
import app.productdetail.UIProductColor as ProductColor
import app.productdetail.UIProductOption as ProductOption
import app.product3.ProductItemState
import app.product3.ProductVariationState
import quantityselector.QuantitySelectorState
import basket.BasketParams
import com.norsania.br.R
import com.norsania.core.model.enums.BusinessType
import resources.ResourcesProvider
import size.recommendation.CalmeLia
import app.calmelia.SizeRecommendedBoxState
import ui.graphics.UiText

class ProductStateMapper(
    private val uiProductMapper: ProductMapper,
    private val uiProductSelectorMapper: SelectorItemMapper,
    private val resourcesProvider: ResourcesProvider
) {

    fun toProduct(product: TorrotiaProduct): ProductItemState {
        return uiProductMapper.mapProduct(product)
    }

    fun toProductState(
        state: ProductDetailState,
        product: ProductItemState,
        variation: ProductVariationState?
    ): ProductDetailState {
        // With a null variation, images come from the product's selectedVariation and the quantity
        // selector is capped at 1. deliveredBy formats the delivered_by resource with the brand as
        // its argument.
        return state.copy(
            selectedVariationState = variation,
            name = product.name,
            brand = product.brand,
            description = product.description,
            deliveredBy = resourcesProvider.getString(R.string.delivered_by, product.brand),
            images = ProductImages(variation?.images ?: product.selectedVariation.images),
            optionVariationsName = product.optionVariationsName,
            optionVariations = buildSizeSelectors(product, variation),
            colorVariations = buildColorSelectors(product, variation),
            quantity = quantityFrom(variation?.maxQuantity),
            promoTag = product.promoTag,
            specifications = product.specifications,
        )
    }

    fun withRelatedProducts(
        state: ProductDetailState,
        relatedProducts: List<Product>
    ): ProductDetailState {
        // Every related product is cast to TorrotiaProduct; any other Product subtype throws
        // ClassCastException here.
        val products = relatedProducts.map { uiProductMapper.mapProduct(it as TorrotiaProduct) }

        // Only the products list inside relatedProductsState is replaced, and its other fields are
        // kept.
        return state.copy(
            relatedProductsState = state.relatedProductsState.copy(products = products)
        )
    }

    /**
     * Returns null when calmeLia is null or has neither a fitting room URL nor a recommended size.
     * The fitting room button appears only when a URL exists, so a box can carry just a size.
     */
    fun toProvadorBanner(calmeLia: CalmeLia?): SizeRecommendedBoxState? {
        return calmeLia
            ?.takeIf { it.fittingRoomUrl != null || it.recommendedSize != null }
            ?.let {
                SizeRecommendedBoxState(
                    fittingRoomButton = if (it.fittingRoomUrl != null) {
                        NorsaniaButtonState(title = UiText.ResourceText(R.string.provador))
                    } else {
                        null
                    },
                    sizeRecommended = it.recommendedSize,
                )
            }
    }

    fun toBasketParams(
        variation: ProductVariationState,
        brand: String,
        campaignId: String,
        quantity: Int,
    ): BasketParams {
        // Business type and page source are fixed to marketplace and PDP.
        return BasketParams(
            // The marketplace basket adds the chosen size's item (BasketRepository.addToBasket
            // sends productId as the VTEX item id).
            productId = variation.variationId,
            brandName = brand,
            campaignId = campaignId,
            quantity = quantity,
            businessType = BusinessType.MARKETPLACE,
            channel = BasketParams.PageSource.PDP,
            seller = variation.sellerId,
        )
    }

    /**
     * A size stays enabled only if its lowercased name is in availableSizeList, so that list must
     * hold lowercase names. The color whose name matches ignoring case becomes selected, and a
     * null color deselects every color.
     */
    fun updateSelectedColor(
        state: ProductDetailState,
        color: ProductColor?,
        availableSizeList: List<String>,
        variation: ProductVariationState?
    ): ProductDetailState {
        // When variation is null, the current image URLs are kept rather than cleared.
        return state.copy(
            selectedVariationState = variation,
            images = ProductImages(variation?.images ?: state.images.urls),
            optionVariations = updateSizes(state.optionVariations, variation?.option, availableSizeList),
            colorVariations = state.colorVariations.map {
                it.copy(selected = it.name.equals(color?.name, true))
            },
            quantity = quantityFrom(variation?.maxQuantity)
        )
    }

    /**
     * Sizes are selected by a case-insensitive match with the variation's option. Colors are
     * enabled or disabled against availableSizeList, which is compared here with lowercased color
     * names.
     */
    fun updateSelectedSize(
        state: ProductDetailState,
        variation: ProductVariationState?,
        availableSizeList: List<String>,
    ): ProductDetailState {
        return state.copy(
            selectedVariationState = variation,
            images = ProductImages(variation?.images ?: state.images.urls),
            optionVariations = state.optionVariations.map {
                it.copy(selected = it.name.equals(variation?.option, true))
            },
            colorVariations = updateColors(state.colorVariations, variation?.color, availableSizeList),
            quantity = quantityFrom(variation?.maxQuantity),
        )
    }

    /**
     * Example: colors Azul and Preto, availableColors ["azul"] and colorName "AZUL" give Azul
     * selected and enabled, and Preto unselected and disabled.
     */
    private fun updateColors(
        colors: List<ProductColor>,
        colorName: String?,
        availableColors: List<String>,
    ): List<ProductColor> {
        return colors.map {
            val colorString = it.name.lowercase()
            it.copy(
                selected = colorName.equals(it.name, true),
                disabled = !availableColors.contains(colorString),
            )
        }
    }

    /**
     * Applies the same rules as updateColors to size options.
     */
    private fun updateSizes(
        sizes: List<ProductOption>,
        sizeName: String?,
        availableSizes: List<String>,
    ): List<ProductOption> {
        return sizes.map {
            val sizeString = it.name.lowercase()
            it.copy(
                selected = sizeName.equals(it.name, true),
                disabled = !availableSizes.contains(sizeString),
            )
        }
    }

    /**
     * Each distinct size is disabled unless some variation pairs it with the current color.
     * Selection uses exact, case-sensitive equality, unlike updateSizes.
     */
    private fun buildSizeSelectors(
        product: ProductItemState,
        variation: ProductVariationState?,
    ): List<ProductOption> {

        return product.distinctOptionVariations.map {
            uiProductSelectorMapper.toSizeSelector(
                from = it,
                isSelected = { sizeName -> sizeName == variation?.option },
                isDisabled = { sizeName -> !hasMatchingVariation(product, variation?.color, sizeName) },
            )
        }
    }

    /**
     * A color is disabled unless some variation pairs it with the current size. With no variation
     * selected, only colors of variations that have no size stay enabled.
     */
    private fun buildColorSelectors(
        product: ProductItemState,
        variation: ProductVariationState?,
    ): List<ProductColor> {

        return product.uniqueColorVariations.map { productVariant ->
            uiProductSelectorMapper.toColorSelector(
                from = productVariant,
                isSelected = { colorName -> colorName == variation?.color },
                isDisabled = { colorName ->
                    !hasMatchingVariation(
                        product = product,
                        colorName = colorName,
                        sizeName = variation?.option,
                    )
                }
            )
        }
    }

    /**
     * Matches both fields exactly and case-sensitively, and a null argument matches only
     * variations whose field is also null.
     */
    private fun hasMatchingVariation(
        product: ProductItemState,
        colorName: String?,
        sizeName: String?,
    ): Boolean {
        return product.variations.any {
            colorName == it.color && sizeName == it.option
        }
    }

    /**
     * The selector always starts at 1 with a minimum of 1, and a missing maximum caps it at 1.
     */
    private fun quantityFrom(quantity: Int?): QuantitySelectorState {
        return QuantitySelectorState(selected = 1, max = quantity ?: 1, min = 1)
    }
}
