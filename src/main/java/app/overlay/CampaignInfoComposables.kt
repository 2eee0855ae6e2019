/*
 * Renders a full-width header block with an optional one-line title and an optional one-line
 * subtitle, each centered horizontally. Each part is skipped when its UiText is null, so passing
 * null for both leaves only the padded, background-colored column. Text is resolved through
 * UiText.asString during composition, and colors, typography, padding and icon size come from the
 * theme and its spacing extension.
 */
package app.overlay

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.ui.theme.spacing
import app.icons.drawIcon as DesignIcon
import ui.graphics.AppIcons
import ui.graphics.UiText

@Composable
fun CampaignInfo(
    modifier: Modifier = Modifier,
    title: UiText?,
    subtitle: UiText?
) {
    // The caller's modifier comes first, then the background, then the padding, so the background
    // also covers the padded area. Padding is uneven: large at the start, medium at the end and
    // top, small at the bottom.
    Column(
        modifier = modifier
            .background(color = MaterialTheme.colorScheme.background)
            .fillMaxWidth()
            .padding(
                start = MaterialTheme.spacing.large,
                end = MaterialTheme.spacing.medium,
                top = MaterialTheme.spacing.medium,
                bottom = MaterialTheme.spacing.small,
            ),
        verticalArrangement = Arrangement.spacedBy(4.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The title line is emitted only when title is non-null.
        title?.let {
            // fillMaxWidth makes TextAlign.Center center the text across the column's width and
            // not just within the text's own width; maxLines = 1 keeps a long title on a single
            // line.
            Text(
                text = title.asString(),
                modifier = Modifier.fillMaxWidth(),
                color = MaterialTheme.colorScheme.onSurface,
                style = MaterialTheme.typography.bodyMedium,
                textAlign = TextAlign.Center,
                maxLines = 1
            )
        }
        subtitle?.let {
            // The Row centers the icon and subtitle together as one group and aligns them on their
            // vertical centers.
            Row(
                modifier = Modifier.fillMaxWidth(),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.Center
            ) {
                // Tints the campaign info icon with onSurface so it matches the text color; no
                // content description is given for it.
                DesignIcon(
                    modifier = Modifier.size(MaterialTheme.spacing.iconSize),
                    icon = AppIcons.campaignInfoIcon.copy(
                        tint = MaterialTheme.colorScheme.onSurface,
                    ),
                    contentDescription = null,
                )
                // Small horizontal gap between the icon and the subtitle text.
                Spacer(modifier = Modifier
                    .width(MaterialTheme.spacing.small))
                // The bold copy of bodyMedium sets the subtitle apart from the regular-weight
                // title. The text has no fillMaxWidth, so the Row can center it alongside the
                // icon.
                Text(
                    text = subtitle.asString(),
                    color = MaterialTheme.colorScheme.onSurface,
                    maxLines = 1,
                    style = MaterialTheme.typography.bodyMedium.copy(
                        fontWeight = FontWeight.Bold
                    )
                )
            }
        }
    }
}
