package alert

import androidx.compose.runtime.staticCompositionLocalOf
import app.resources2.ExitHandler

/** The UI client's handler of the chat's exit, for the chat's screens (none outside the chat). */
val LocalExitHandler = staticCompositionLocalOf<ExitHandler?> { null }
