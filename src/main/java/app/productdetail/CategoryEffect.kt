package app.productdetail

import app.errors.ApiError
import basket.BasketParams

/** One-off results of the fast-buy (BriteRia) modal that the product list view models react to. */
sealed interface CategoryEffect {
    /** The buyer confirmed the modal: the product to add to the basket. */
    data class BriteRiaActionSuccess(val request: BasketParams) : CategoryEffect

    /** The modal could not load the product's stock. */
    data class BriteRiaActionAddToCart(val error: ApiError) : CategoryEffect
}
