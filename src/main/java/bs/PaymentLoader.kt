/*
 * Suspends while the service API lists services, ignoring any returned value.
 */
package bs

import api.ServiceApi

class PaymentLoader(private val paymentRepository: ServiceApi) {

    suspend fun loadPaymentMethods() {
        paymentRepository.listServices()
    }
}
