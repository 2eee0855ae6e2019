package app.checkout.job

import android.view.View
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import app.validatephone.PhoneValidationDialog
import backend.NorsaniaBackend
import com.norsania.br.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import testing.appOn
import testing.eventually
import testing.findNode
import testing.launchMain
import testing.navOf
import testing.openTab
import testing.post
import testing.shows
import testing.taggedIn
import testing.tapTag

/**
 * Basket -> checkout from the app's start: a signed-in member (stored credentials) opens the app,
 * the Basket tab totals the item the backend holds, and its purchase opens the checkout with that total
 * and the payment methods; Pix chosen, terms ticked, buying asks for the phone's SMS validation.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h1500dp")
class CheckoutFromStartJobTest {
    private val backend = NorsaniaBackend().start(0)

    @After
    fun stop() = backend.stop()

    @Test
    fun aSignedInMembersBasketOpensTheCheckoutFromTheAppStart() {
        // The launcher signs the member in with the stored credentials and opens MainActivity
        appOn(backend)
        val main = launchMain()

        // The backend holds one T-shirt (size P) in the member's basket
        backend.post("/mycart/addProduct", "product" to "900011", "quantity" to "1")
        openTab(main, R.id.basketFragment)
        assertEquals(R.id.basketFragment, navOf(main).currentDestination?.id)
        // The basket's total box counts the backend's item; its purchase opens the checkout (CheckoutFragment)
        val totalText = "Total: R$ 74,80" // 59,90 + 14,90 delivery
        assertTrue(shows(main, totalText))
        tapTag(main, "button_purchase")
        assertEquals(R.id.checkoutFragment, navOf(main).currentDestination?.id)

        // The checkout (the component's view model over the delegate factory) loads the basket's payment data
        // and shows the same total and the payment methods the backend offers
        assertNotNull(taggedIn(main, "checkout_card_payment_section"))
        assertTrue(eventually { taggedIn(main, "checkout_total_box")?.let { box -> findNode(box) { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().any { totalText in it.text } } } != null })
        assertTrue(backend.requests().any { it.toString() == "GET /api/finances/payment/v1" })
        assertFalse(main.findViewById<View>(R.id.bottomBar).isShown) // the checkout is full screen: no bottom bar

        // Pix chosen reaches the backend; with the terms ticked, buying first asks the member (phone not yet
        // validated on the stand-in) to validate the phone by SMS
        tapTag(main, "checkout_pix_payment_section")
        assertTrue(backend.requests().any { it.path == "/api/finances/payment/v1/summary/1" && it.form["paymentMethodSelected"] == "pix" })
        tapTag(main, "checkout_privacy_policy_checkbox")
        tapTag(main, "button_purchase")
        assertTrue(main.supportFragmentManager.fragments.any { it is PhoneValidationDialog })
        // the popup as wide as its content needs: its texts and fields readable
        assertTrue(main.supportFragmentManager.fragments.filterIsInstance<PhoneValidationDialog>().all { it.requireView().width > main.window.decorView.width / 2 })
    }
}
