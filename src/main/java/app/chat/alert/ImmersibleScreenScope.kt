/*
 * Passes content the current mode, a toggle and a snackbar callback.
 */
package app.chat.alert

data class ImmersibleScreenScope(
    val isInImmersiveMode: Boolean,
    val toggleMode: () -> Unit,
    val showSnackBar: (message: String) -> Unit
)
