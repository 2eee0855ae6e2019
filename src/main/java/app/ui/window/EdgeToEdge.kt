package app.ui.window

import android.app.Activity
import android.view.View
import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat

/**
 * Draws the activity behind the system bars and pads view by their insets; the top inset (the
 * room above the toolbar) only when the screen shows a toolbar.
 */
fun Activity.applyEdgeToEdge(view: View, withToolbar: Boolean, useLightStatusBar: Boolean = false) {
    WindowCompat.setDecorFitsSystemWindows(window, false)
    WindowCompat.getInsetsController(window, view).isAppearanceLightStatusBars = useLightStatusBar
    ViewCompat.setOnApplyWindowInsetsListener(view) { v, insets ->
        val bars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
        v.setPadding(bars.left, if (withToolbar) bars.top else 0, bars.right, bars.bottom)
        insets
    }
}
