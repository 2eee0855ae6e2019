/*
 * Provides a composition local for ChatNavigator that falls back to a navigator that does nothing.
 */
package destination

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.compositionLocalOf

internal val LocalNavigationListener: ProvidableCompositionLocal<ChatNavigator> = compositionLocalOf {
    // Runs only when no provider higher in the composition supplies a navigator.
    createNavigationListener()
}

private fun createNavigationListener(): ChatNavigator =
    NoOpNavigationListener()
