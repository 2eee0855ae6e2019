/*
 * Draws one row made of a delivery icon followed by a single text. The text has a bold label in
 * the onSurface colour, then the start and end strings in the onSurfaceVariant colour at normal
 * weight. Both dates arrive as ready-formatted strings and are shown as given. The caller's
 * modifier applies only to the outer row.
 */
package flashsale.filter

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withStyle
import app.icons.drawIcon
import com.norsania.br.R
import androidx.compose.material3.MaterialTheme
import app.ui.theme.dimens
import ui.graphics.AppIcons

@Composable
fun FlashsaleDeliveryDatesHeader(
    modifier: Modifier = Modifier,
    startDate: String,
    endDate: String,
) {
    Row(
        modifier = modifier,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        val iconColor = MaterialTheme.colorScheme.onSurface
        // The icon's tint is replaced with the theme's onSurface colour. With a null content
        // description, accessibility services skip the icon, so only the text conveys the meaning.
        drawIcon(
            modifier = Modifier.padding(end = MaterialTheme.dimens.spacing),
            icon = AppIcons.delivery.copy(tint = iconColor),
            contentDescription = null,
        )
        Text(
            text = buildAnnotatedString {
                withStyle(
                    style = SpanStyle(
                        color = MaterialTheme.colorScheme.onSurface,
                        fontWeight = FontWeight.Bold,
                    ),
                ) {
                    append(stringResource(R.string.delivery))
                }
                // Colour and weight for each part come from its span style.
                withStyle(
                    style = SpanStyle(
                        color = MaterialTheme.colorScheme.onSurfaceVariant,
                        fontWeight = FontWeight.Normal,
                    ),
                ) {
                    // Spaces and the hyphen are appended separately, so startDate "A" and endDate
                    // "B" give the label followed by " A - B". Two empty strings give " - ".
                    append(" ")
                    append(startDate)
                    append(" ")
                    append("-")
                    append(" ")
                    append(endDate)
                }
            },
            color = MaterialTheme.colorScheme.onSurface,
            textAlign = TextAlign.Start,
            style = MaterialTheme.typography.bodySmall,
        )
    }
}
