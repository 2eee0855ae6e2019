/*
 * Opens the legal documents screen from My account and checks the intent a document tap starts: a
 * chooser wrapping a PDF view intent. The second test calls LegalMapper directly, mapping one
 * inline text option to its view model and comparing the resolved strings.
 */
package com.norsania.norsania.ui.myaccount.legal

import android.content.Intent
import android.net.Uri
import androidx.test.core.app.ApplicationProvider
import backend.NorsaniaBackend
import com.norsania.br.R
import com.norsania.norsania.data.legal.LegalOption
import com.norsania.norsania.ui.common.ResourcesProvider
import com.norsania.norsania.ui.myaccount.legalscreen.LegalMapper
import com.norsania.norsania.ui.myaccount.legalscreen.OptionVM
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import testing.navOf
import testing.nextStarted
import testing.tap
import testing.myAccount

/** Legal information from the app's start: My account's menu, then "Informações legais"; a document opens as a PDF in the viewer the member picks; the older screen's inline text option carries its body. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h1000dp")
class LegalJobTest {
    private val backend = NorsaniaBackend().start(0)

    @After
    fun stop() = backend.stop()

    @Test
    fun myAccountMenuOpensTheLegalDocuments() {
        val main = myAccount(backend, "legal_info")
        assertEquals(R.id.legalFragment, navOf(main).currentDestination?.id)

        tap(main, "Política de privacidade e cookies")
        // The chooser is the last intent started; the viewer intent sits inside it as
        // EXTRA_INTENT.
        val chooser = nextStarted()!!
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        @Suppress("DEPRECATION") val viewer = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Uri.parse("https://shop.example/front/get/doc/privacidade-e-cookies.pdf"), viewer.data)
        // Both the URI and the explicit PDF type are checked, since a chooser offers viewers by
        // that type.
        assertEquals("application/pdf", viewer.type)
    }

    @Test
    fun anInlineTextOptionCarriesItsBody() {
        // The mapper is built directly with resources from the application context, with no
        // backend or navigation involved.
        val mapper = LegalMapper(ResourcesProvider(ApplicationProvider.getApplicationContext()), { 0L })
        // single asserts that one option in gives exactly one view model, and the cast fails if it
        // is not OpenText.
        val option = mapper.mapLegalArray(listOf(LegalOption.OpenText(R.string.product_detail_partners, R.string.product_detail_partners_text))).single() as OptionVM.OpenText
        assertEquals("Parceiros", option.title)
        assertEquals("Este produto é vendido e entregue por um parceiro da Norsania.", option.fullText)
    }
}
