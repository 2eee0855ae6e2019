/*
 * Drives the help category view model across two screens under Robolectric. A view model over the
 * main menu lists its sections, and a click on the second section emits GoToCategory. That event's
 * section and detail data then build a second view model over the same HelpMenu, whose first entry
 * click must emit GoToHelpDetail for the matching child. The event helper runs after every click
 * and drains the main looper before it reads, so the emission has already happened when the flow
 * is read.
 */
package app.help.category

import android.os.Looper
import api.CartApi
import app.help.HelpAction
import app.help.menu.HelpMenu
import com.norsania.norsania.ui.sac.category.uievents.UIHelpCategoryAction
import com.norsania.norsania.ui.sac.category.uievents.UIHelpSection
import firebase.FetchSmsConfig
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.lang.reflect.Proxy

/** The help centre: the main menu opens a section's entries, an entry without children opens its page. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class HelpCategoryRulesTest {

    // The chat flag is read only on a chat click, which these tests don't make.
    private val noChatConfig = FetchSmsConfig(
        Proxy.newProxyInstance(CartApi::class.java.classLoader, arrayOf(CartApi::class.java)) { _, _, _ ->
            error("not called")
        } as CartApi
    )

    /**
     * Idles the main looper so work the view model posted there runs, then suspends on the first
     * event for at most two seconds. A click that emits nothing fails with a timeout instead of
     * hanging.
     */
    private fun event(viewModel: HelpCategoryViewModel): Any {
        shadowOf(Looper.getMainLooper()).idle()
        return runBlocking { withTimeout(2_000) { viewModel.eventFlow.first() } }
    }

    @Test
    fun aSectionOfTheMainMenuOpensItsEntriesAndALeafOpensItsPage() {
        val menu = HelpMenu()
        val main = HelpCategoryViewModel(menu, null, UIHelpSection.MAIN, noChatConfig)
        val sections = main.getSections().value.categories
        // The main menu yields five sections, and index 1 is the one expected to open ORDERS.
        assertEquals(5, sections.size)

        main.onUIActions(UIHelpCategoryAction.LinkClick(sections[1]))
        val open = event(main) as HelpAction.GoToCategory
        assertEquals(UIHelpSection.ORDERS, open.section)

        // Built from the event itself, so the entries shown come from open.detailData and its
        // section.
        val category = HelpCategoryViewModel(menu, open.detailData, open.section, noChatConfig)
        val entries = category.getSections().value.categories
        assertTrue(entries.isNotEmpty())
        category.onUIActions(UIHelpCategoryAction.LinkClick(entries[0]))
        // Entry 0 on screen must map to child 0 of the detail data, so the list keeps the
        // children's order.
        assertEquals(HelpAction.GoToHelpDetail(open.detailData.children[0]), event(category))
    }
}
