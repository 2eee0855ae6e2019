/*
 * Draws a full-width header row with a title on a coloured background, followed by optional
 * trailing content. The caller's modifier is applied first, then the background, then padding,
 * then full width. The default background comes from ColorPalette.getColorG(), turned into a
 * Compose Color through toULong().
 */
package ui.section

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import app.ui.theme.ColorPalette
import app.ui.theme.spacing
import ui.graphics.UiText

@Composable
fun SectionHeader(
    title: UiText,
    modifier: Modifier = Modifier,
    backgroundColor: Color = Color(ColorPalette.getColorG().toULong()),
    textColor: Color = Color.Unspecified,
    fontWeight: FontWeight? = FontWeight.Normal,
    content: @Composable (() -> Unit)? = null
) {
    // The background is applied before the padding, so the colour also fills the padded area. The
    // padding uses the theme's medium spacing.
    Row(
        modifier = modifier
            .background(backgroundColor)
            .padding(MaterialTheme.spacing.medium)
            .fillMaxWidth(),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // weight(1f) gives the title all the width that content leaves, which pushes content to
        // the end of the row.
        Text(
            text = title.asString(),
            modifier = Modifier.weight(1f),
            color = textColor,
            fontWeight = fontWeight,
            style = MaterialTheme.typography.titleMedium
        )
        // When content is null, nothing follows the title, which then fills the row.
        content?.invoke()
    }
}
