/*
 * Passes the given name to the service API's findService and returns its result.
 */
package bs

import api.ServiceApi

class PaymentSubmitter(private val paymentRepository: ServiceApi) {

    suspend fun submitPayment(name: String) = paymentRepository.findService(name)
}
