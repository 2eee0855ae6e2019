/*
 * Contract for an add-to-cart view: the press handler gets success and error callbacks, and show
 * methods display each outcome.
 */
package com.norsania.norsania.marketplace.widgets.addToCartView

interface AddToCartViewListener {

    fun onAddToCartViewPressed(notifyAddToCartSuccess: () -> Unit, notifyAddToCartError: (Throwable) -> Unit)

    fun showAddToCartCorrect()
    fun showErrorAddToBasket(error: String?)
    fun showErrorItemsInSeltaRia()
    fun showErrorHttp(error: String?)
    fun showErrorGeneral(error: String?)
}
