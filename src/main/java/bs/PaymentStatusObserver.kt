/*
 * Returns the service API's observeServices result unchanged, without further processing.
 */
package bs

import api.ServiceApi

class PaymentStatusObserver(private val paymentRepository: ServiceApi) {

    fun observePaymentStatus() = paymentRepository.observeServices()
}
