/*
 * Starts HelpSacViewModel from a saved state that holds a HelpCategory start type. It checks that
 * openHelpCategory emits a navigation event to the category fragment carrying that section. The
 * main looper is idled before the flow is read so the emission has been made, and the read gives
 * up after two seconds.
 */
package app.help2

import android.os.Looper
import androidx.lifecycle.SavedStateHandle
import com.norsania.br.R
import com.norsania.norsania.ui.sac.activity.uievents.HelpSACType
import com.norsania.norsania.ui.sac.category.uievents.UIHelpSection
import help.navigation.HelpEvent
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The help flow opens at the category screen of the section it was started with. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class HelpSacRulesTest {

    @Test
    fun aHelpCategoryStartOpensTheCategoryScreenOfItsSection() {
        // Takes the last enum constant, so the test follows whichever section is declared last.
        val section = UIHelpSection.values().last()
        // The start type is passed under the saved-state key EXTRA_SAC_TYPE.
        val viewModel = HelpSacViewModel(SavedStateHandle(mapOf("EXTRA_SAC_TYPE" to HelpSACType.HelpCategory(section))))

        viewModel.openHelpCategory()
        shadowOf(Looper.getMainLooper()).idle()
        val event = runBlocking { withTimeout(2_000) { viewModel.eventFlow.first() } } as HelpEvent.NavigateEvent

        assertEquals(R.id.helpCategoryFragment, event.target.id)
        // The section travels in the target's args under help_section.
        assertEquals(section, event.target.args?.get("help_section"))
    }
}
