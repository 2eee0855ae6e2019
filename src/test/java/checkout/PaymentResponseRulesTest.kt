/*
 * Feeds PaymentResponseMapper.mapPaymentResponse untyped answers (maps, a list and a plain string)
 * and checks which PaymentResult, if any, comes out.
 */
package checkout

import app.checkout.mapper2.PaymentResponseMapper
import app.rules.PaymentResult
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

/** How a payment answer is read: Pix (QR code), Solneno (a link to pay) or a plain order. */
class PaymentResponseRulesTest {

    private val mapper = PaymentResponseMapper()
    /**
     * The action map that marks a Pix answer; its url and qrCodeData are copied into the
     * PixResult.
     */
    private val pixAction = mapOf(
        "paymentData" to "", "paymentMethodType" to "pix", "type" to "qrCode",
        "url" to "https://pay.example/qr", "qrCodeData" to "000201PIX"
    )

    @Test
    fun pixWinsOverSolnenoAndOtherAnswersFallBack() {
        // This answer carries both a Pix action and a payment_url, and the action decides the
        // result.
        val pix = mapper.mapPaymentResponse(
            mapOf("payment_id" to "P1", "action" to pixAction, "payment_url" to "https://solneno.example")
        )
        assertEquals(PaymentResult.PixResult(paymentId = "P1", url = "https://pay.example/qr", qrCode = "000201PIX"), pix)

        // Without an action, payment_url gives a SolnenoResult, and the Int id 7 comes back as a
        // Long.
        val solneno = mapper.mapPaymentResponse(mapOf("payment_url" to "https://solneno.example", "payment_id" to 7))
        assertEquals(PaymentResult.SolnenoResult(paymentUrl = "https://solneno.example", paymentId = 7L), solneno)

        // A list yields a StandardResult built from its first element only.
        assertEquals(PaymentResult.StandardResult("G-1"), mapper.mapPaymentResponse(listOf("G-1", "G-2")))
        // A map with neither an action nor a payment_url gives null, and so does a bare string.
        assertNull(mapper.mapPaymentResponse(mapOf("status" to "refused")))
        assertNull(mapper.mapPaymentResponse("unpaid"))
    }
}
