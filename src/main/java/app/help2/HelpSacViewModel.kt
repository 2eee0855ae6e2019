/*
 * Reads a help type from saved state and turns it into a navigation event that opens a help
 * category screen.
 */
package app.help2

import androidx.lifecycle.SavedStateHandle
import app.ui.mvvm.BaseMvvmViewModel
import com.norsania.norsania.ui.sac.activity.uievents.HelpSACType
import help.navigation.HelpEvent
import help.navigation.NavigationDestination

class HelpSacViewModel(savedStateHandle: SavedStateHandle) : BaseMvvmViewModel() {
    /**
     * Read lazily, on the first call to openHelpCategory, from the "EXTRA_SAC_TYPE" key.
     */
    private val helpType by lazy { savedStateHandle.get<HelpSACType>("EXTRA_SAC_TYPE") }

    fun openHelpCategory() {
        when (val type = helpType) {
            is HelpSACType.HelpCategory -> {
                emitEvent(NavigationDestination.GoToCategoryScreen(type.section))
            }
            // When the extra is missing, no event is sent.
            null -> {}
        }
    }

    private fun emitEvent(event: NavigationDestination) {
        dispatchEvent(HelpEvent.NavigateEvent(event))
    }
}
