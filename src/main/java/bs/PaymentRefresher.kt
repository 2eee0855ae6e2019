/*
 * Suspends while the service API refreshes services, ignoring any returned value.
 */
package bs

import api.ServiceApi

class PaymentRefresher(private val paymentRepository: ServiceApi) {

    suspend fun refreshPaymentMethods() {
        paymentRepository.refreshServices()
    }
}
