/*
 * Shows a Pix QR code with its copyable code, then polls the payment status every five seconds
 * until a response reports "Authorised", and then sends the view to the order. The
 * hasFinishedPayment flag both ends polling and, in onDestroy, decides whether the cart time is
 * refreshed. onViewReady must run before onDestroy, because it is what assigns the lateinit
 * subscription.
 */
package com.norsania.norsania.presentation.checkout.pix

import com.norsania.norsania.manager.CheckOutManager
import com.norsania.norsania.presentation.BasePresenter
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean
import javax.inject.Inject
import rx.Observable
import rx.Subscription
import rx.schedulers.Schedulers

private const val POLLING_TIME = 5L

class PixQrPresenter @Inject constructor(
    private val checkoutManager: CheckOutManager
) : BasePresenter<PixQrView>("/myaccount/pix") {

    private lateinit var subscription: Subscription
    /**
     * Atomic because polling callbacks on the io scheduler set it while onDestroy reads it.
     */
    private val hasFinishedPayment = AtomicBoolean()

    fun onCopyButtonClicked(code: String) {
        view.copyCodeAndShowToast(code)
    }

    fun onViewReady(url: String, code: String, paymentId: String) {
        view.setQrCode(url)
        view.setCode(code)
        startPolling(paymentId)
    }

    // Checks the payment status periodically until it is authorised
    private fun startPolling(pspReference: String) {
        // Built once; the same observable is subscribed again on each tick.
        val pixPollingObservable = checkoutManager.checkPixPayment(pspReference)
        // takeWhile is checked on every tick, so the stream completes on the first tick after the
        // flag is set.
        subscription = Observable.interval(POLLING_TIME, TimeUnit.SECONDS, Schedulers.io())
            .takeWhile { !hasFinishedPayment.get() }
            .subscribe(
                {
                    pixPollingObservable
                        .subscribe(
                            { response ->
                                if (response.resultCode == "Authorised") {
                                    hasFinishedPayment.set(true)
                                    onPaymentCompleted()
                                }
                            },
                            { }
                        )
                },
                { }
            )
    }

    private fun onPaymentCompleted() {
        view.navigateToOrder()
    }

    override fun onDestroy() {
        if (!subscription.isUnsubscribed) {
            subscription.unsubscribe()
        }
        // Leaving before authorisation refreshes the cart time; leaving after it does not.
        if (!hasFinishedPayment.get()) {
            updateCartTime()
        }
        super.onDestroy()
    }

    private fun updateCartTime() {
        val checkoutPostData: Map<String, String> = mapOf(
            "event" to "dummy"
        )
        checkoutManager.updateCartTime(checkoutPostData).subscribe({ }, { })
    }
}
