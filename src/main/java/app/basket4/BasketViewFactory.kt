/*
 * Creates a new BasketViewImpl from the given context and delegate on each call.
 */
package app.basket4

import android.content.Context
import basket.BasketView
import basket.BasketViewImpl
import basket.nav.BasketDelegate

class BasketViewFactory {
    fun createBasketView(context: Context, basketDelegate: BasketDelegate): BasketView =
        BasketViewImpl(context, basketDelegate)
}
