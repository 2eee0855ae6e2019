/*
 * Provides an outlined back-arrow vector as an extension on Icons.AutoMirrored.Outlined. The first
 * read builds the path and stores it in a file-private field. Later reads return that cached
 * ImageVector.
 */
package ui.icons

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.materialIcon
import androidx.compose.material.icons.materialPath
import androidx.compose.ui.graphics.vector.ImageVector

public val Icons.AutoMirrored.Outlined.ArrowBack: ImageVector
    get() {
        if (_arrowBack != null) {
            return _arrowBack!!
        }
        // autoMirror = true flips the arrow in right-to-left layouts. The path draws a shaft from
        // x 20 to 7.83 and an arrowhead whose tip is at (4, 12).
        _arrowBack = materialIcon(name = "AutoMirrored.Outlined.ArrowBack", autoMirror = true) {
            materialPath {
                moveTo(20f, 11f)
                horizontalLineTo(7.83f)
                lineToRelative(5.59f, -5.59f)
                lineTo(12f, 4f)
                lineToRelative(-8f, 8f)
                lineToRelative(8f, 8f)
                lineToRelative(1.41f, -1.41f)
                lineTo(7.83f, 13f)
                horizontalLineTo(20f)
                verticalLineToRelative(-2f)
                close()
            }
        }
        return _arrowBack!!
    }

private var _arrowBack: ImageVector? = null
