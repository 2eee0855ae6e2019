/*
 * Draws a bordered, single-row tappable field that shows a text with a trailing right-arrow icon,
 * and calls onClickInstallment when tapped.
 */
package app.installment.ui

import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.KeyboardArrowRight
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.icons.drawIcon as AppIcon
import ui.graphics.Icon
import ui.graphics.UiText
import app.ui.theme.spacing

@Composable
public fun PaymentInstallmentSelector(modifier: Modifier = Modifier, text: UiText, onClickInstallment: () -> Unit) {
    // Modifier order matters here: clickable comes before height, border and padding, so the whole
    // 40 dp rounded box is the touch target and the padding sits inside the border.
    Row(modifier = modifier.clickable { onClickInstallment() }.testTag("checkout_installment_selector").height(40.dp).border(1.dp, Color.Black, RoundedCornerShape(8.dp)).padding(MaterialTheme.spacing.contentPadding), horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.CenterVertically) {
        // Weight 1f lets the text fill the width the icon leaves. With softWrap off and maxLines
        // 1, long text ends in an ellipsis instead of pushing the arrow out of the row.
        Text(text.asString(), modifier = Modifier.weight(1f), fontWeight = FontWeight.Normal, overflow = TextOverflow.Ellipsis, softWrap = false, maxLines = 1, style = MaterialTheme.typography.bodySmall.copy(color = Color.Black, fontWeight = FontWeight.Normal))
        AppIcon(modifier = Modifier.padding(start = MaterialTheme.spacing.iconPadding), icon = Icon.VectorIcon(vector = Icons.AutoMirrored.Default.KeyboardArrowRight))
    }
}
