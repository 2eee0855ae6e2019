/*
 * Composes menus as a card holding a column of rows. CardMenu draws the card only while expanded
 * and places the rows given as content in one column. CardMenuItem and CardMenuItemText are the
 * two row kinds: one a clickable title between optional icons, the other a full-width text button.
 * Each row draws its own divider unless told it is last, so the caller marks the final row with
 * isLast to end the card without a trailing line.
 */
package app.chat.alert

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ButtonColors
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Card
import androidx.compose.material3.CardColors
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import smi.ui.theme.SmiDimens

/**
 * A card holding a list of menu rows (the attachment menu, the participant's client menu); nothing
 * shows while it is not expanded.
 */
@Composable
fun CardMenu(
    modifier: Modifier = Modifier,
    expanded: Boolean = true,
    colors: CardColors = CardDefaults.cardColors(containerColor = MaterialTheme.colorScheme.surface),
    content: @Composable ColumnScope.() -> Unit,
) {
    // When collapsed, nothing is composed at all, not even an empty card.
    if (expanded) {
        Card(
            modifier = modifier.fillMaxWidth(),
            shape = RoundedCornerShape(SmiDimens.Radius.medium),
            colors = colors,
        ) {
            // The rows are the column's children, so they stack in the order the caller emits
            // them.
            Column(content = content)
        }
    }
}

/**
 * A menu row with a title between optional leading and trailing icons; every row but the last has
 * a divider under it.
 */
@Composable
fun CardMenuItem(
    titleRes: Int,
    onClick: () -> Unit,
    leadingIcon: (@Composable () -> Unit)? = null,
    trailingIcon: (@Composable () -> Unit)? = null,
    isLast: Boolean = false,
) {
    // The whole padded row is the click target, not just the text.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickable(onClick = onClick)
            .padding(horizontal = SmiDimens.Padding.mediumSize, vertical = SmiDimens.Padding.smallMedium),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(SmiDimens.Padding.smallMedium),
    ) {
        leadingIcon?.invoke()
        // The title takes the width left after the icons, so the trailing icon stays at the right
        // edge and a long title wraps instead of pushing it out.
        Text(
            text = stringResource(titleRes),
            modifier = Modifier.weight(1f),
            style = MaterialTheme.typography.bodyLarge,
        )
        trailingIcon?.invoke()
    }
    // The divider sits outside the row, so it spans the full width without the row's padding and
    // is not part of the click target.
    if (!isLast) {
        HorizontalDivider(color = MaterialTheme.colorScheme.outlineVariant)
    }
}

/**
 * A menu row that is only a text button; every row but the last has a divider of [color] under it.
 */
@Composable
fun CardMenuItemText(
    text: String,
    onClick: () -> Unit,
    isLast: Boolean = false,
    textAlign: TextAlign = TextAlign.Center,
    textStyle: TextStyle = MaterialTheme.typography.bodyLarge,
    colors: ButtonColors = ButtonDefaults.textButtonColors(),
    color: Color = MaterialTheme.colorScheme.outlineVariant,
) {
    // RectangleShape gives the button square corners, so its pressed background meets the row
    // edges.
    TextButton(
        onClick = onClick,
        modifier = Modifier.fillMaxWidth(),
        shape = RectangleShape,
        colors = colors,
    ) {
        Text(
            text = text,
            modifier = Modifier.fillMaxWidth(),
            textAlign = textAlign,
            style = textStyle,
        )
    }
    // Same rule as CardMenuItem, with the divider colour given by the caller.
    if (!isLast) {
        HorizontalDivider(color = color)
    }
}
