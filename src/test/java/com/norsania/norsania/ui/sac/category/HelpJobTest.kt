package com.norsania.norsania.ui.sac.category

import backend.NorsaniaBackend
import com.norsania.br.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testing.appOn
import testing.launchMain
import testing.openTab
import testing.navOf
import testing.shows
import testing.tap

/** Help from the app's start: My account -> "Ajuda" lists the help categories; a topic opens its detail. */
@RunWith(RobolectricTestRunner::class)
class HelpJobTest {
    private val backend = NorsaniaBackend().start(0)

    @After
    fun stop() = backend.stop()

    @Test
    fun helpListsItsCategoriesAndOpensOne() {
        appOn(backend)
        val main = launchMain()
        openTab(main, R.id.myAccountFragment)
        tap(main, "Ajuda")
        assertEquals(R.id.helpCategoryFragment, navOf(main).currentDestination?.id)
        tap(main, "Trocas e devoluções")
        tap(main, "Como devolver um produto")
        assertEquals(R.id.helpDetailFragment, navOf(main).currentDestination?.id)
        assertTrue(shows(main, "Peça a devolução no detalhe do pedido"))
    }
}
