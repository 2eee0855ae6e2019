/*
 * Drives the checkout through the app's screens against a NorsaniaBackend, then checks both what
 * the screen shows and which requests the backend recorded. Each test builds its state through
 * helpers such as checkoutOn, fillCard and buy, taps views by tag or text, and reads the
 * navigation controller's current destination to know which screen is open. Backend state set
 * before the checkout opens shapes what the checkout loads, so those calls come first. Such state
 * includes a sign-in, an added address or an approved payment. Recorded requests are found by
 * path, and their form fields are compared with what was typed.
 */
package app.checkout.job

import android.net.ConnectivityManager
import android.view.View
import backend.NorsaniaBackend
import com.norsania.norsania.model.v2.ServicesData
import com.norsania.norsania.ui.checkout.homedecor.HomeDecorCheckoutDialogActivity
import com.norsania.br.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import testing.appOn
import testing.buy
import testing.checkoutControllerOn
import testing.checkoutOn
import testing.eventually
import testing.nextStarted
import testing.settle
import testing.showsOver
import testing.errorOf
import testing.fillCard
import testing.launchMain
import testing.navOf
import testing.openTab
import testing.post
import testing.shows
import testing.signIn
import testing.tap
import testing.tapOver
import testing.tapOverTag
import testing.tapTag
import testing.typeInto
import testing.valueOf

/** The checkout's jobs from the app's start (a signed-in member's basket, its purchase tapped), each on the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h1500dp")
class CheckoutJobTest {
    /**
     * JUnit builds a new test instance for each test, so each test gets its own backend. Port 0
     * lets the system pick any free port.
     */
    private val backend = NorsaniaBackend().start(0)

    /**
     * Runs after every test, failed ones included, so no backend keeps its port past its test.
     */
    @After
    fun stop() = backend.stop()

    @Test
    fun aWrongCouponShowsItsErrorAndTheMembersCouponLowersTheTotal() {
        val main = checkoutOn(backend)
        typeInto(main, "checkout_coupon_input", "NATAL")
        tapTag(main, "button_apply")
        // The code goes to the backend as a path segment, so the request's path names the code
        // that was typed.
        assertTrue(backend.requests().any { it.path == "/mycart/selectVoucher/voucher/NATAL" })
        assertTrue(shows(main, "Cupom inválido"))

        typeInto(main, "checkout_coupon_input", "BEMVINDO10")
        tapTag(main, "button_apply")
        // Worked: 10 % of 59,90 is 5,99, which leaves 53,91; adding 14,90 gives 68,81.
        assertTrue(shows(main, "Total: R$ 68,81")) // 10 % off 59,90, plus 14,90 delivery
        // The error left by the first code must clear once a code is accepted; null means the
        // field has no error set.
        assertEquals(null, errorOf(main, "checkout_coupon_input"))
    }

    @Test
    fun anInvalidCardNumberShowsItsErrorAndNothingIsBought() {
        val main = checkoutOn(backend)
        typeInto(main, "checkout_new_card_number_input", "1234")
        buy(main)
        // A four-digit number fails on the device: the error shown is the app's own string
        // resource, and no checkout request is recorded.
        assertTrue(shows(main, main.getString(R.string.checkout_new_card_invalid_card_number)))
        assertFalse(backend.requests().any { it.path == "/mycart/checkout/v1" })
    }

    @Test
    fun theInstallmentsOfANewCardArePickedFromTheirList() {
        // Two units double 59,90 to 119,80.
        val main = checkoutOn(backend, quantity = 2) // 119,80: a flash-sale basket from 60 may pay in installments
        typeInto(main, "checkout_new_card_number_input", "4111111111111111")
        // Tapping the selector moves to the installment list. Picking a row sends its count and
        // returns to the checkout, which then shows the row's text.
        tapTag(main, "checkout_installment_selector")
        assertEquals(R.id.installmentListFragment, navOf(main).currentDestination?.id)
        tap(main, "3x R$ 44,90")
        // last{} reads the newest matching request, so the pick made here is the one compared.
        assertEquals("3", backend.requests().last { it.path == "/payment/selectedInstallment/method/POST" }.form["installment"])
        assertEquals(R.id.checkoutFragment, navOf(main).currentDestination?.id)
        assertTrue(shows(main, "3x R$ 44,90"))
    }

    @Test
    fun anotherShippingAddressIsChosenFromTheMembersAddresses() {
        backend.signIn()
        // A second address named Trabalho is added on the backend before the checkout opens, so
        // the address list can offer it while the checkout still shows the address it already had.
        backend.post("/myaccount/addUserAddress", "memaddress_name" to "Trabalho", "memaddress_zipcode" to "20040-002", "memaddress_state" to "RJ",
            "memaddress_city" to "Rio de Janeiro", "memaddress_district" to "Centro", "memaddress_street_type" to "Rua",
            "memaddress_street_name" to "da Assembleia", "memaddress_street_number" to "10", "memaddress_phone" to "21987654321")
        val main = checkoutOn(backend)
        assertTrue(shows(main, "Avenida Paulista 1000"))
        tapTag(main, "checkout_shipping_address_section")
        assertEquals(R.id.checkoutAddressesFragment, navOf(main).currentDestination?.id)
        tap(main, "Trabalho")
        // The basket goes to the chosen address, which the checkout now shows
        assertTrue(backend.requests().last { it.path.startsWith("/api/logistic/delivery/v1/basket/") }.path != "/api/logistic/delivery/v1/basket/1")
        assertEquals(R.id.checkoutFragment, navOf(main).currentDestination?.id)
        assertTrue(shows(main, "Rua da Assembleia 10"))
    }

    @Test
    fun solnenoIsPaidInItsAppAndTheOrderIsConfirmedOncePaid() {
        // The controller is kept, not only the activity, so the activity can later be paused and
        // resumed as when the member leaves for another app and returns.
        val checkout = checkoutControllerOn(backend)
        val main = checkout.get()
        tapTag(main, "checkout_solneno_payment_section")
        // Tapping the section already selects the method on the payment summary, before anything
        // is bought.
        assertEquals("solneno", backend.requests().last { it.path == "/api/finances/payment/v1/summary/1" }.form["paymentMethodSelected"])
        typeInto(main, "checkout_solneno_cpf_input", "52998224725")
        buy(main)
        assertEquals("52998224725", backend.requests().single { it.path == "/mycart/checkout/v1" }.form["payment_cpf"])
        // The member is sent to Solneno's app with the payment's link, and comes back
        assertTrue(nextStarted()?.data.toString().startsWith(backend.baseUrl() + "/solneno/pay/"))
        // Runs pause, stop, start and resume in the order Android requires, as the return from the
        // other app would; settle is called before any destination is read.
        checkout.pause().stop().start().resume()
        settle()
        // Unpaid, the app waits for the payment; once Solneno has it, the order is confirmed
        assertEquals(R.id.solnenoWaitingFragment, navOf(main).currentDestination?.id)
        // The payment is checked with the backend while the screen stays on the waiting step,
        // because the backend has not approved it yet.
        assertTrue(backend.requests().any { it.path == "/mycart/checkAsyncPayment" })
        assertEquals(R.id.solnenoWaitingFragment, navOf(main).currentDestination?.id)
        backend.setPaymentApproved(true)
        // The move to the confirmation comes after the approval is set, so it is awaited with
        // eventually rather than read at once.
        assertTrue(eventually { navOf(main).currentDestination?.id == R.id.orderConfirmationFragment })
        assertTrue(shows(main, main.getString(R.string.order_confirmation_bar_title)))
    }

    @Test
    fun aCardSavedAtCheckoutPaysTheNextPurchase() {
        // Approving in advance lets the first purchase reach the confirmation screen.
        backend.setPaymentApproved(true)
        val first = checkoutOn(backend)
        fillCard(first)
        tapTag(first, "checkout_new_card_save_checkbox")
        buy(first)
        // "1" is the form value sent for a ticked save box.
        assertEquals("1", backend.requests().single { it.path == "/mycart/checkout/v1" }.form["request_save_card"])
        assertEquals(R.id.orderConfirmationFragment, navOf(first).currentDestination?.id)

        // The next checkout lists the saved card; chosen, it pays the basket (the stored card, its installment) without a CVV
        // (the confirmation asked for the notifications' permission; the app starts anew)
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities()
        val main = checkoutOn(backend, quantity = 2)
        assertTrue(shows(main, "...1111"))
        tapTag(main, "checkout_agreement_payment")
        tapTag(main, "button_purchase") // the terms were accepted with the first purchase
        tapOverTag("button_confirm_address")
        val checkouts = backend.requests().filter { it.path == "/mycart/checkout/v1" }
        // Exactly two checkouts are recorded: the first purchase and this one.
        assertEquals(2, checkouts.size)
        // The agreement chosen on the summary is the saved card's token, which the second checkout
        // must send as card_token.
        val saved = backend.requests().last { it.path == "/api/finances/payment/v1/summary/1" }.form["agreementSelected"]!!
        // Worked: from 4111111111111111 the first six digits give 411111 and the last four give
        // 1111; the psp token repeats the first checkout's, and installments is 1.
        assertEquals(listOf(saved, checkouts[0].form["psp_token"], "1", "ANA SOUZA", "411111", "1111", "1"),
            listOf("card_token", "psp_token", "agreement_without_cvv", "card_holder_name", "card_bin", "card_last_four", "installments").map { checkouts[1].form[it] })
        assertEquals(R.id.orderConfirmationFragment, navOf(main).currentDestination?.id)
        assertTrue(shows(main, main.getString(R.string.order_confirmation_bar_title)))
    }

    @Test
    fun aSavedCardRemovedAtCheckoutLeavesItsList() {
        // The same first purchase with the save box ticked leaves one saved card ending in 1111
        // for the second checkout to remove.
        backend.setPaymentApproved(true)
        val first = checkoutOn(backend)
        fillCard(first)
        tapTag(first, "checkout_new_card_save_checkbox")
        buy(first)
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities()
        val main = checkoutOn(backend)
        assertTrue(shows(main, "...1111"))
        tapTag(main, "checkout_agreement_delete_button")
        // The delete label is tapped on the confirmation shown over the checkout; after it, the
        // last four digits no longer appear.
        tapOver(main.getString(R.string.delete)) // "Remover cartão?"
        assertFalse(shows(main, "...1111"))
    }

    @Test
    fun aFirstTimeBuyerGivesHerCpfPhoneAndAddress() {
        // The member has no CPF and no address yet: the purchase opens the first-time buyer's steps
        backend.signIn()
        // These changes are made on the backend before the app launches, so the first screens load
        // the member already without a CPF or an address.
        backend.post("/myaccount/editUserData", "member_cpf" to "")
        backend.post("/myaccount/deleteUserAddress", "memaddress_PK" to "1")
        appOn(backend)
        val main = launchMain()
        // The product is added on the backend after launch; opening the basket tab then shows it.
        backend.post("/mycart/addProduct", "product" to "900011", "quantity" to "1")
        openTab(main, R.id.basketFragment)
        tapTag(main, "button_purchase")
        assertEquals(R.id.ftbStep1Fragment, navOf(main).currentDestination?.id)
        assertEquals("Ana Souza", valueOf(main, "input_text_fullname")) // her data fills the form

        typeInto(main, "input_text_cpf", "52998224725") // she gives her CPF
        // An empty phone sets an error on the field, and a full number clears it before Continuar
        // is tapped.
        typeInto(main, "input_text_phone", "")
        assertNotNull(errorOf(main, "input_text_phone"))
        typeInto(main, "input_text_phone", "11987654321")
        assertEquals(null, errorOf(main, "input_text_phone"))
        tap(main, "Continuar")
        // single{} also asserts that the personal data was sent exactly once.
        assertEquals("52998224725", backend.requests().single { it.path == "/myaccount/setRequiredUserPersonalData" }.form["member_cpf"])
        assertEquals(R.id.ftbStep2Fragment, navOf(main).currentDestination?.id)

        // The address step: the CEP fills the form (its field masked), the street goes without its type
        typeInto(main, "input_text_cep", "20040002")
        // The city and the masked CEP appear only after the CEP lookup, not at once, hence
        // eventually.
        assertTrue(eventually { valueOf(main, "input_text_city") == "Rio de Janeiro" })
        assertTrue(eventually { valueOf(main, "input_text_cep") == "20040-002" })
        typeInto(main, "input_text_receiver_fullname", "Ana Souza")
        typeInto(main, "input_text_receiver_phone", "21987654321")
        typeInto(main, "input_text_receiver_cpf", "52998224725")
        typeInto(main, "input_text_street_number", "10")
        tap(main, "Nº")
        tap(main, "input_dropdown_menu_text")
        tapOver("Casa")
        tap(main, "Continuar")
        // single{} asserts that exactly one address was added; its street name carries no street
        // type.
        assertEquals("da Assembleia", backend.requests().single { it.path == "/myaccount/addUserAddress" }.form["memaddress_street_name"])
    }

    @Test
    fun homeDecorServicesSavedOfflineKeepTheirDialogOpenWithTheError() {
        appOn(backend)
        val app = RuntimeEnvironment.getApplication()
        // The shared services instance is reset so that anything an earlier use left in it does
        // not shape this test.
        ServicesData.sharedInstance().resetManager()
        // A null active network leaves the device offline when the dialog saves.
        shadowOf(app.getSystemService(ConnectivityManager::class.java)).setActiveNetworkInfo(null)
        val dialog = Robolectric.buildActivity(HomeDecorCheckoutDialogActivity::class.java,
            HomeDecorCheckoutDialogActivity.createIntent(app, 1)).setup().get()
        dialog.findViewById<View>(com.norsania.norsania.R.id.accept_button).performClick()
        assertTrue(showsOver("Algo deu errado"))
        // isFinishing being false shows that the error did not close the dialog.
        assertFalse(dialog.isFinishing)
    }
}
