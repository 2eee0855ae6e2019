/*
 * Opens "Ajuda" from My account in Robolectric against a NorsaniaBackend that is started for each
 * test. It then taps a category and one of its topics, and checks that the help detail is the
 * current destination and shows its text.
 */
package com.norsania.norsania.ui.sac.category

import backend.NorsaniaBackend
import com.norsania.br.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testing.navOf
import testing.shows
import testing.tap
import testing.myAccount

/** Help from the app's start: My account -> "Ajuda" lists the help categories; a topic opens its detail. */
@RunWith(RobolectricTestRunner::class)
class HelpJobTest {
    private val backend = NorsaniaBackend().start(0)

    @After
    fun stop() = backend.stop()

    @Test
    fun helpListsItsCategoriesAndOpensOne() {
        val main = myAccount(backend, "Ajuda")
        assertEquals(R.id.helpCategoryFragment, navOf(main).currentDestination?.id)
        // The category must be tapped first, because the topic is tapped from the list that the
        // category opens.
        tap(main, "Trocas e devoluções")
        tap(main, "Como devolver um produto")
        assertEquals(R.id.helpDetailFragment, navOf(main).currentDestination?.id)
        assertTrue(shows(main, "Peça a devolução no detalhe do pedido"))
    }
}
