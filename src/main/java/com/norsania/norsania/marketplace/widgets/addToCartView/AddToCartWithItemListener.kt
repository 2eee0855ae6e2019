/*
 * Item-aware variant of the add-to-cart contract: the press handler also receives a product, which
 * may be null, and a callback to restore the normal state, while the success display receives the
 * product.
 */
package com.norsania.norsania.marketplace.widgets.addToCartView

import com.norsania.norsania.marketplace.model.product.ProductInterface

interface AddToCartWithItemListener {

        fun onAddToCartViewPressed(notifyAddToCartSuccess: () -> Unit,
                                   notifyAddToCartError: (Throwable) -> Unit,
                                   showStateNormal:()->Unit,
                                   product:ProductInterface?)
        fun showAddToCartCorrect(product: ProductInterface)

        fun showErrorAddToCart(error: String?)
        fun showErrorItemsInSeltaRia()
        fun showErrorGeneral(error: String?)
}
