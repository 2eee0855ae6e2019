/*
 * Covers the address screens reached from My account's personal data. One test adds an address
 * whose CEP lookup fills city, street and district, another edits an existing address and saves
 * it, and a third has the older CEPListActivity return a picked CEP. The first two tests drive
 * fields by their tags through the main screen's navigation. They check both the form the backend
 * received and the destination after saving. The third skips the backend and seeds the CEP cache
 * directly before the list activity is built.
 */
package com.norsania.norsania.ui.myaccount.editaddress

import android.app.Activity
import android.widget.Button
import android.widget.ExpandableListView
import backend.NorsaniaBackend
import com.google.gson.Gson
import com.norsania.br.R
import com.norsania.norsania.model.myaccount.CEP.CEP
import com.norsania.norsania.model.myaccount.CEP.CEPDataCache
import com.norsania.norsania.ui.myaccount.CEP.CEPListActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testing.eventually
import testing.navOf
import testing.settle
import testing.shows
import testing.tap
import testing.tapOver
import testing.typeIn
import testing.myAccount
import testing.valueOf

/** Addresses from the app's start, My account's personal data: "Adicionar endereço", the CEP fills the form from the stand-in, and saving adds the address; an address edited opens filled and is saved at once; the older CEP list sends back the CEP picked. */
@RunWith(RobolectricTestRunner::class)
class AddressJobTest {
    private val backend = NorsaniaBackend().start(0)

    @After
    fun stop() = backend.stop()

    @Test
    fun theCepFillsTheFormAndSavingAddsTheAddress() {
        val main = myAccount(backend, "Dados pessoais")
        tap(main, "button")
        assertEquals(R.id.editAddressFragment, navOf(main).currentDestination?.id)

        typeIn(main, "input_text_cep", "20040002")
        // The lookup is asynchronous, so the city is polled; street and district are read once it
        // has arrived.
        assertTrue(eventually { valueOf(main, "input_text_city") == "Rio de Janeiro" })
        assertTrue(valueOf(main, "input_text_street_name").orEmpty().contains("da Assembleia"))
        assertEquals("Centro", valueOf(main, "input_text_district"))

        typeIn(main, "input_text_receiver_fullname", "Ana Souza")
        typeIn(main, "input_text_receiver_phone", "21987654321")
        typeIn(main, "input_text_receiver_cpf", "52998224725")
        typeIn(main, "input_text_street_number", "10")
        tap(main, "Nº")
        tap(main, "input_dropdown_menu_text")
        // The type options open in a separate window, so the choice is tapped over the main
        // window.
        tapOver("Casa")
        tap(main, "button_save_address")
        // single fails if the save sends the add request more than once or not at all.
        val added = backend.requests().single { it.path == "/myaccount/addUserAddress" }
        assertEquals("20040002", added.form["memaddress_zipcode"])
        assertEquals(R.id.personalInfoFragment, navOf(main).currentDestination?.id)
        assertTrue(shows(main, "da Assembleia 10"))
    }

    @Test
    fun anAddressOpensWithItsReceiverAndTypeAndIsSavedOnce() {
        val main = myAccount(backend, "Dados pessoais")
        // The address is found by its formatted line, exactly as the list shows it.
        tap(main, "Avenida Paulista 1000, 01310-100 São Paulo, SP.")
        assertEquals(R.id.editAddressFragment, navOf(main).currentDestination?.id)
        tap(main, "button_save_address")
        // The first save goes through with the receiver's CPF, the address type and the street as the stand-in keeps them
        val sent = backend.requests().single { it.path == "/myaccount/editUserAddress" }.form
        // Nothing is typed before saving, so these fields go out as the existing address holds
        // them.
        assertEquals(listOf("39053344705", "1", "Paulista"), listOf(sent["memaddress_cgc_cpf"], sent["memaddress_adtype"], sent["memaddress_street_name"]))
        assertEquals(R.id.personalInfoFragment, navOf(main).currentDestination?.id)
        assertTrue(shows(main, "Avenida Paulista 1000"))
    }

    @Test
    fun theOlderCepListSendsBackTheCepPickedWithItsButton() {
        // The cache is seeded before the activity is built, so its list has this one CEP to show.
        CEPDataCache.Instance.cepList = listOf(Gson().fromJson("{\"cep\":\"20040002\",\"city\":\"Rio de Janeiro\",\"district\":\"Centro\"}", CEP::class.java))
        val list = Robolectric.buildActivity(CEPListActivity::class.java).setup().get()
        settle()
        // getChildAt(0) is the first visible row, here the only CEP seeded.
        list.findViewById<ExpandableListView>(R.id.mainExpandableListView).getChildAt(0).performClick()
        list.findViewById<Button>(R.id.send).performClick()
        assertEquals(Activity.RESULT_OK, shadowOf(list).resultCode)
        assertEquals("20040002", shadowOf(list).resultIntent.getStringExtra(CEPListActivity.PARAM_CHECK_CEP))
    }
}
