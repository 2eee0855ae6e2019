/*
 * Draws the basket total card: a white column with a drop shadow, whose corner shape depends on
 * the rounded flag. It stacks an optional saving banner, a row with an optional payment label
 * beside the end-aligned total, and a full-width button. All text and the button setup come from a
 * UIBasketTotalState. The caller supplies the click handler, and the box keeps no state of its
 * own.
 */
package ui.basket.total

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.dropShadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.buttons.AppButton
import app.resources.R
import app.ui.theme.AccentColor
import app.ui.theme.spacing

@Composable
fun UIBasketTotalBox(
    modifier: Modifier = Modifier,
    state: UIBasketTotalState,
    rounded: Boolean = false,
    onClickButton: () -> Unit,
) {
    // One shape value feeds the shadow, the clip and the background below, so all three follow the
    // same outline; rounded gives a 16 dp radius on every corner.
    val shape = if (rounded) {
        RoundedCornerShape(16.dp)
    } else {
        // Only the top corners are rounded
        RoundedCornerShape(topStart = 28.dp, topEnd = 28.dp)
    }
    // The shadow comes before clip in the chain, so the clip to the shape does not cut it away;
    // the white fill is then bounded by that same shape.
    Column(
        modifier = modifier
            .dropShadow(shape) {
                // A blur radius of 20 and an opacity of 0.25 make the shadow soft and faint around
                // the card.
                radius = 20f
                alpha = 0.25f
            }
            .clip(shape)
            .background(
                color = Color.White,
                shape = shape,
            ),
    ) {
        // The saving banner appears only when savingValue is non-null, formatted into the
        // basket_total_saving resource. Padding before the border sets the space outside it, and
        // padding after the border sets the inner inset.
        state.savingValue?.let {
            Text(
                text = stringResource(R.string.basket_total_saving, it),
                modifier = Modifier
                    .padding(horizontal = MaterialTheme.spacing.medium)
                    .padding(top = MaterialTheme.spacing.medium)
                    .border(1.dp, AccentColor, RoundedCornerShape(8.dp))
                    .padding(MaterialTheme.spacing.small)
                    .fillMaxWidth(),
                color = AccentColor,
                fontWeight = FontWeight.Bold,
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.labelMedium,
            )
        }
        Row(
            modifier = Modifier
                .padding(vertical = MaterialTheme.spacing.small)
                .padding(horizontal = MaterialTheme.spacing.medium),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The payment option is resolved through asString only when present; a null option
            // leaves the total alone in the row.
            state.paymentOption?.asString()?.let {
                Text(
                    text = it,
                    color = AccentColor,
                    fontWeight = FontWeight.Bold,
                    style = MaterialTheme.typography.labelMedium,
                )
            }
            // Weight 1f gives the total all the width the payment label leaves, and End alignment
            // pushes the value to the right edge; totalValue is placed into the basket_total_value
            // resource as given.
            Text(
                text = stringResource(R.string.basket_total_value, state.totalValue),
                modifier = Modifier.weight(1f),
                fontWeight = FontWeight.ExtraBold,
                textAlign = TextAlign.End,
                style = MaterialTheme.typography.bodyLarge,
            )
        }
        // The button's look comes from state.button, and clicks go straight to onClickButton.
        AppButton(
            state = state.button,
            modifier = Modifier
                .padding(horizontal = MaterialTheme.spacing.medium)
                .padding(bottom = MaterialTheme.spacing.medium)
                .fillMaxWidth(),
            onClick = onClickButton,
        )
    }
}
