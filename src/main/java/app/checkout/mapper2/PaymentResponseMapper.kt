/*
 * Turns a raw payment response into a PaymentResult by branching on its runtime type. A list
 * yields a standard result built from its first element. A JsonMap goes to parsePaymentJson, which
 * picks the remote model from the keys present and converts it with the private extension
 * functions. Any other input, or any parse failure, gives null.
 */
package app.checkout.mapper2

import app.json.JsonMap
import app.rules.PaymentResult
import com.google.gson.Gson
import java.util.logging.Level
import java.util.logging.Logger
import com.norsania.remote.model.checkout.payments.solneno.SolnenoRemote
import com.norsania.remote.model.checkout.payments.pix.PixRemote

class PaymentResponseMapper {


    private fun PixRemote.toPixPayment() : PaymentResult.PixResult =
        PaymentResult.PixResult(
            paymentId = this.paymentId,
            url = this.action.url,
            qrCode = this.action.qrCodeData
        )

    private fun SolnenoRemote.toSolnenoPayment() : PaymentResult.SolnenoResult =
        PaymentResult.SolnenoResult(
            paymentUrl = this.paymentUrl,
            paymentId = this.paymentId
        )

    private fun parsePaymentJson(json: JsonMap) : PaymentResult? {
        return try {
            val gson = Gson()

            val jsonString = gson.toJson(json)

            when {
                // This check runs first, so a map holding action, payment_id and payment_url is
                // read as Pix. The map is round-tripped through a JSON string so Gson can bind it
                // to the remote class.
                json.containsKey("action") && json.containsKey("payment_id") -> {
                    val pixRemote = gson.fromJson(jsonString, PixRemote::class.java)
                    pixRemote.toPixPayment()
                }
                json.containsKey("payment_url") -> {
                    val solnenoRemote = gson.fromJson(jsonString, SolnenoRemote::class.java)
                    solnenoRemote.toSolnenoPayment()
                }
                else -> null
            }
        } catch (e: Exception) {
            Logger.getLogger(PaymentResponseMapper::class.java.name)
                .log(Level.WARNING, "Failed to parse payment response", e)
            null
        }
    }

    fun mapPaymentResponse(from: Any) : PaymentResult? {
        return when(from) {
            is List<*> -> {
                // An empty list gives a StandardResult holding null, not a null result.
                PaymentResult.StandardResult(from.firstOrNull()?.toString())
            }
            is JsonMap -> {
                parsePaymentJson(from)
            }
            else -> null
        }
    }
}
