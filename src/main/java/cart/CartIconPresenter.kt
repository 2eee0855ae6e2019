/*
 * Links a basket view model to a cart icon view. setUp subscribes, tied to the activity lifecycle,
 * to basket actions that trigger navigation and to the basket state's item count that drives the
 * badge. It then makes taps on the icon report to the view model, and only after that calls
 * start(). openCart picks its route based on which activity hosts the icon.
 */
package cart

import android.view.View
import android.widget.TextView
import androidx.navigation.fragment.NavHostFragment
import app.basket6.BasketViewModel
import ui.basket.BasketAction
import com.norsania.br.R
import com.norsania.norsania.ui.base.BaseActivity
import com.norsania.norsania.ui.main.MainActivity
import app.ui3.collectWithLifecycle
import logging.Logger2
import app.resources3.NavigationActions
import androidx.core.view.isVisible

class CartIconPresenter(
    private val activity: BaseActivity,
    private val basketDelegate: BasketViewModel,
) : BasketIcon {

    override fun openCart() {
        with(activity) {
            // Only MainActivity is assumed to host a NavHostFragment in fragment_container; the
            // cast fails if that container holds another fragment.
            if (this is MainActivity) {
                val navHostFragment =
                    supportFragmentManager.findFragmentById(R.id.fragment_container) as NavHostFragment
                navHostFragment.navController.navigate(NavigationActions.toBasketAction())
            } else {
                // Any other activity does not navigate in place and starts MainActivity instead.
                val intent = MainActivity.FACTORY.newIntent(activity)
                startActivity(intent)
            }
        }
    }

    override fun setUp(iconView: View) {
        Logger2.debug("setUp")
        activity.collectWithLifecycle(basketDelegate.observeBasket()) {
            // Any BasketAction other than GoToBasket is ignored here.
            when (it) {
                BasketAction.GoToBasket.INSTANCE -> openCart()
            }
        }

        // Only numItems is taken from each state before the badge is updated.
        basketDelegate.observeState().collectWithLifecycle(activity, mapf = { it.numItems }) {
            updateCartItemsNumber(iconView, it)
        }

        // add listener on the cart
        iconView.setOnClickListener {
            basketDelegate.onBasketClicked()
        }

        // forward initialization event to the basket delegate
        basketDelegate.start()
    }

    private fun updateCartItemsNumber(view: View, newItemsInCart: Int) {
        val cartBadge = view.findViewById<TextView>(R.id.actionbar_cart_badge_text_view)
        Logger2.debug("updateCartItemsNumber, number: $newItemsInCart")
        // The badge may be missing from the view, and then nothing happens. For example, 0 sets
        // "0" and hides the badge, and 3 shows "3".
        cartBadge?.apply {
            text = newItemsInCart.toString()
            isVisible = newItemsInCart > 0
        }
    }
}
