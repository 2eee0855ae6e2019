package app.filehelpers

import android.view.View

import androidx.compose.ui.window.DialogWindowProvider
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat

/** Returns the direct parent when it is a Compose dialog's [DialogWindowProvider]. */
fun View.findDialogHost(): DialogWindowProvider? = parent as? DialogWindowProvider

/**
 * Applies [dimAmount] to the dialog's window and hides the status and navigation bars.
 *
 * @return The [WindowInsetsControllerCompat] for this dialog window, or `null` if not in a
 *   dialog.
 */
fun View.dimBehindDialog(dimAmount: Float = 1f): WindowInsetsControllerCompat? =
    applyDialogDim(this, false, dimAmount)

/**
 * With true, the bars are shown with default behavior. With false, they are hidden and can be
 * revealed briefly by a swipe. dimBehindDialog always passes false.
 */
private fun applyDialogDim(
    parent: View,
    backgroundDimEnabled: Boolean,
    dimAmount: Float,
): WindowInsetsControllerCompat? {
    // Only the direct parent is checked, so this must run on the dialog's root content view.
    // Otherwise nothing is changed and null is returned.
    val window = parent.findDialogHost()?.window ?: return null
    // The dim amount is applied in both branches. The default of 1f is full dim.
    window.setDimAmount(dimAmount)
    val windowInsetsController =
        WindowCompat.getInsetsController(window, window.decorView)
    val updatedInsets =
        when (backgroundDimEnabled) {
            true -> {
                windowInsetsController.show(WindowInsetsCompat.Type.statusBars())
                windowInsetsController.show(WindowInsetsCompat.Type.navigationBars())
                WindowInsetsControllerCompat.BEHAVIOR_DEFAULT
            }
            false -> {
                windowInsetsController.hide(WindowInsetsCompat.Type.statusBars())
                windowInsetsController.hide(WindowInsetsCompat.Type.navigationBars())
                WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
            }
        }

    windowInsetsController.systemBarsBehavior = updatedInsets
    return windowInsetsController
}
