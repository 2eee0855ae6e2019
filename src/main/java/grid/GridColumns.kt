package grid

import androidx.compose.material3.windowsizeclass.WindowWidthSizeClass
import com.norsania.bars.ViewMode

/**
 * The product lists' column count: the list view shows one product a row (two on a wider window),
 * the grid two on a phone, three on a medium and four on an expanded window.
 */
fun gridColumnCount(widthSizeClass: WindowWidthSizeClass, viewMode: ViewMode): Int = when (viewMode) {
    ViewMode.LIST -> if (widthSizeClass == WindowWidthSizeClass.Compact) 1 else 2
    ViewMode.GRID -> when (widthSizeClass) {
        WindowWidthSizeClass.Compact -> 2
        WindowWidthSizeClass.Medium -> 3
        else -> 4
    }
}
