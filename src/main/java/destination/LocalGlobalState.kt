package destination

import androidx.compose.runtime.staticCompositionLocalOf
import ui.globalstate.SMIGlobalState

/** The chat's global state, for the chat's screens (none outside the chat). */
internal val LocalGlobalState = staticCompositionLocalOf<SMIGlobalState?> { null }
