package paypalwebview

import app.ui.mvvm.BaseMvvmViewModel
import com.norsania.norsania.model.basket.BasketData
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.update
import paypalui.PayPalWebViewEvent
import paypalui.PayPalWebViewState

/**
 * PayPalWebViewFragment's view model: the PayPal page is the URL the basket holds (BasketData, as for
 * PayPalWebViewActivity); without one the screen goes back. The shop's confirmation page redirects,
 * its summary page goes back.
 */
class PayPalWebViewModel : BaseMvvmViewModel() {

    private val state = MutableStateFlow<PayPalWebViewState?>(null)

    /** Empty until [loadPayment] finds the PayPal page. */
    val stateFlow: Flow<PayPalWebViewState> = state.filterNotNull()

    fun loadPayment() {
        val url = BasketData.sharedInstance().paypalURL
        if (url.isNullOrEmpty()) {
            dispatchEvent(PayPalWebViewEvent.NavigateBack)
        } else {
            state.value = PayPalWebViewState(url = url, finished = false)
        }
    }

    fun onPageLoading(isLoading: Boolean) {
        state.update { it?.copy(finished = !isLoading) }
    }

    fun onSuccessPurchase(url: String) = dispatchEvent(PayPalWebViewEvent.Redirect(url))

    fun onCancelPurchase() = dispatchEvent(PayPalWebViewEvent.NavigateBack)
}
