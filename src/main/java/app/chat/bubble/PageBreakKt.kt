/*
 * Builds a full-width separator: a divider, then caller content, then a second divider, all
 * vertically centred. PageBreak arranges these pieces and PageDivider supplies the themed hairline
 * line.
 */
package app.chat.bubble

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import smi.ui.theme.SmiDimens.Padding as SmiDimensSmall
import smi.ui.theme.SmiDimens.Border as SmiDimensXs

/**
 * Renders [content] in a row between two dividers that share the remaining width.
 */
@Composable
fun PageBreak(content: @Composable RowScope.() -> Unit) {
    // The outer spacing of small separates each divider from the content group. The inner row uses
    // the tighter xSmall spacing between the content's own items.
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy(SmiDimensSmall.small, Alignment.Start),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Both dividers carry the same weight, so they split what is left equally. For example, a
        // 300 dp row with 100 dp of content and 16 dp of gaps leaves 184 dp, which gives each
        // divider 92 dp.
        PageDivider(modifier = Modifier.weight(PageBreakWeight))
        // This row has no weight, so it is measured at its natural width before the weighted
        // dividers take the remainder.
        Row(
            horizontalArrangement = Arrangement.spacedBy(SmiDimensSmall.xSmall, Alignment.Start),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The content runs in the inner row's scope, so several items it emits are spaced by
            // xSmall.
            content()
        }
        PageDivider(modifier = Modifier.weight(PageBreakWeight))
    }
}

/**
 * Horizontal divider in the theme's divider color, used by [PageBreak].
 */
@Composable
fun PageDivider(
    modifier: Modifier = Modifier,
    thickness: Dp = SmiDimensXs.hairline,
    color: Color = MaterialTheme.colorScheme.outlineVariant,
) {
    // The parameters pass straight through, so callers can override the hairline thickness or the
    // outlineVariant colour.
    HorizontalDivider(
        modifier = modifier,
        thickness = thickness,
        color = color,
    )
}

private const val PageBreakWeight = 1f
