/*
 * Draws a Material3 Icon for a file, choosing the painter and colour from its mime type.
 * getIconAssets first maps the mime type to a specific file kind. Any kind it does not list falls
 * through to getParentAssets, which matches only the part before the slash against AttachmentType.
 * Both paths pass their choice through getIconResources for the final tint. Both read the SMI icon
 * set and MaterialTheme, so they run only inside composition.
 */
package telletix.input

import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import app.chat.bubble.FileType
import app.filehelpers.tintColorFor
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.attachment.AttachmentType
import smi.ui.theme.SmiThemeKt

/**
 * The colour chosen for the mime type is used as the icon tint, and contentDescription is passed
 * through unchanged.
 */
@Composable
internal fun FileIcon(
    modifier: Modifier,
    mimeType: String,
    contentDescription: String,
) {
    val (icon, color) = getIconAssets(mimeType)
    Icon(icon, contentDescription, modifier, color)
}

@Composable
private fun getIconAssets(mimeType: String): Pair<Painter, Color> {
    val shapes = SmiThemeKt.getLocalSmiIcons().current
    val colors = MaterialTheme.colorScheme
    // CSV and EXCEL share the tertiary colour. TEXT uses the same painter and colour as the
    // AttachmentType.Text branch further down.
    return when (FileType.fromMimeType(mimeType)) {
        FileType.TEXT -> getIconResources(shapes.getFileTxt(currentComposer, 0), colors.onSurfaceVariant)
        FileType.CSV -> getIconResources(shapes.getFileCsv(currentComposer, 0), colors.tertiary)
        FileType.EXCEL -> getIconResources(shapes.getFileExcel(currentComposer, 0), colors.tertiary)
        FileType.WORD -> getIconResources(shapes.getFileWord(currentComposer, 0), colors.primary)
        FileType.XML -> getIconResources(shapes.getFileXml(currentComposer, 0), colors.secondary)
        else -> getParentAssets(mimeType)
    }
}

/**
 * If we cannot find a matching type for the [mimeType] see if we match any [AttachmentType] asset defaults.
 */
@Composable
private fun getParentAssets(mimeType: String): Pair<Painter, Color> {
    // For "video/mp4" the prefix is "video". A mime type with no slash is used whole, because
    // substringBefore returns the full string when the delimiter is missing.
    val type = AttachmentType.enumValueOfOrDefault(mimeType.substringBefore('/'))
    val shapes = SmiThemeKt.getLocalSmiIcons().current
    val colors = MaterialTheme.colorScheme
    return when (type) {
        AttachmentType.Video -> getIconResources(shapes.getFileVideo(currentComposer, 0), colors.primary)
        AttachmentType.Audio -> getIconResources(shapes.getFileAudio(currentComposer, 0), colors.secondary)
        AttachmentType.Text -> getIconResources(shapes.getFileTxt(currentComposer, 0), colors.onSurfaceVariant)
        else -> getIconResources(shapes.getFile(currentComposer, 0), colors.onSurfaceVariant)
    }
}

private fun getIconResources(
    icon: Painter,
    color: Color,
): Pair<Painter, Color> {
    // The color is adjusted per icon through tintColorFor before it is wrapped, so each painter gets a
    // tint suited to it.
    return icon to tintColorFor(color, icon)
}
