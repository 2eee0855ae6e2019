/*
 * Groups the text, background color and icon that describe one banner.
 */
package telletix.component

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector

internal data class BannerResources(
    val text: String,
    val backGroundColor: Color,
    val icon: ImageVector
)
