/*
 * Wraps a lambda as the DisposableEffectResult that DisposableEffect requires, running it on
 * dispose.
 */
package app.player

import androidx.compose.runtime.DisposableEffectResult

class DisposeCallback(
    private val onDispose: () -> Unit
) : DisposableEffectResult {
    override fun dispose() {
        onDispose()
    }
}
