/*
 * Opens "Vales e promoções" from My account in Robolectric against a NorsaniaBackend that is
 * started for each test. It then checks that the voucher list is the current destination and that
 * the voucher's code and its description are both shown.
 */
package com.norsania.norsania.ui.myaccount.vouchers

import backend.NorsaniaBackend
import com.norsania.br.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import testing.navOf
import testing.shows
import testing.myAccount

/** Vouchers from the app's start: My account -> "Vales e promoções" lists the member's voucher on the stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h1000dp")
class VoucherListJobTest {
    private val backend = NorsaniaBackend().start(0)

    @After
    fun stop() = backend.stop()

    @Test
    fun myAccountListsTheMembersVouchers() {
        val main = myAccount(backend, "Vales e promoções")
        assertEquals(R.id.voucherListFragment, navOf(main).currentDestination?.id)
        // Both the code and its description must show for the voucher to count as listed.
        assertTrue(shows(main, "BEMVINDO10"))
        assertTrue(shows(main, "10% na primeira compra"))
    }
}
