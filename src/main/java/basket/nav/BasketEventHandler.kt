/*
 * Implements BasketDelegate by forwarding refresh and request calls to a ViewController and
 * turning its router stream into BasketEvent callbacks for the caller. Events are collected under
 * the activity's lifecycle and go through handleEvent, which passes each one on. For two kinds of
 * event it also opens the basket screen or shows a marketplace warning dialog. The option picked
 * in that dialog is fed back to the controller's navigate method.
 */
package basket.nav

import android.os.Bundle
import androidx.navigation.fragment.NavHostFragment
import cart.events.BasketEvent
import com.norsania.br.R
import com.norsania.norsania.ui.base.BaseActivity
import com.norsania.norsania.ui.main.MainActivity
import app.ui3.collectWithLifecycle
import marketplace.warning.MarketplaceWarningDialog
import app.resources3.NavigationActions
import basket.BasketDelegate
import basket.BasketParams
import app.basket7.ViewController

class BasketEventHandler(
    private val activity: BaseActivity,
    private val basketViewModel: ViewController
) : BasketDelegate {
    /**
     * Every branch calls onEvent. GoToBasket notifies the caller before navigating, while the
     * conflict popup is shown before the caller is notified.
     */
    private fun handleEvent(onEvent: (BasketEvent) -> Unit, basketEventHandler: BasketEventHandler, basketEvent: BasketEvent) {
        when (basketEvent) {
            is BasketEvent.AddProductSuccess,
            BasketEvent.IsEmptyBasket,
            is BasketEvent.AddProductSuccessWithWarning,
            is BasketEvent.ShowError -> onEvent(basketEvent)

            is BasketEvent.GoToBasket -> {
                onEvent(basketEvent)

                basketEventHandler.openBasket()
            }

            is BasketEvent.ShowBasketConflictPopup -> {
                basketEventHandler.showDialog(basketEvent.isTorrotia, basketEvent.brandName)

                onEvent(basketEvent)
            }
        }
    }

    override fun refreshBasket() {
        basketViewModel.onStart()
    }

    override fun submitRequest(request: BasketParams) {
        basketViewModel.bind(request)
    }

    override fun observeEvents(onEvent: (BasketEvent) -> Unit) {
        // Each emission is cast to BasketEvent, so any other type on router throws
        // ClassCastException.
        activity.collectWithLifecycle(basketViewModel.router) { handleEvent(onEvent, this@BasketEventHandler, it as BasketEvent) }
    }

    private fun openBasket() {
        // Inside MainActivity, the basket is reached through the NavHostFragment in
        // fragment_container and the method returns early. From any other activity, a new
        // MainActivity is started instead.
        when (activity) {
            is MainActivity -> {
                val navHostFragment =
                    activity.supportFragmentManager.findFragmentById(R.id.fragment_container) as NavHostFragment
                navHostFragment.navController.navigate(NavigationActions.toBasketAction())
                return
            }
        }

        val intent = MainActivity.newIntent(activity)

        activity.startActivity(intent)
    }

    private fun showDialog(isTorrotia: Boolean, brandName: String) {
        MarketplaceWarningDialog.newInstance(isTorrotia, brandName)
            .show(activity.supportFragmentManager, MarketplaceWarningDialog.tag)

        // The listener is keyed by the dialog's tag and tied to the activity's lifecycle, so the
        // dialog's result reaches onDialogResult.
        activity.supportFragmentManager.setFragmentResultListener(MarketplaceWarningDialog.tag, activity) { _, bundle ->
            onDialogResult(bundle)
        }
    }

    private fun onDialogResult(bundle: Bundle) {
        // The value is null if the bundle lacks the key, and it is passed to navigate as is.
        val action = bundle.getString("selected_option")

        basketViewModel.navigate(action)
    }
}
