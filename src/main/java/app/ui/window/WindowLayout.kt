package app.ui.window

import androidx.compose.material3.windowsizeclass.WindowWidthSizeClass

/**
 * Whether a window this wide gets the tablet (two-column) layout of the forms and checkout: any
 * width above Compact.
 */
fun WindowWidthSizeClass.isTabletLayout(): Boolean = this != WindowWidthSizeClass.Compact
