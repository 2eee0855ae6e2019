/*
 * Renders a card where the user enters a CEP and asks for delivery options, then shows a spinner,
 * a no-carriers notice or one row per carrier from DeliveryDatesState. All data comes in through
 * the state; edits and the calculate tap go back out through onCepChanged and onCalculate, so the
 * caller must update the state for anything on screen to change. DeliveryCarrier draws each
 * carrier row.
 */
package app.delivery

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ShapeDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.buttons.AppButton
import com.norsania.br.R
import app.form.input.NorsaniaTextInput as AppTextInput
import app.ui.theme.BorderColor
import app.ui.theme.spacing

@Composable
fun DeliveryDates(
    modifier: Modifier = Modifier,
    state: DeliveryDatesState,
    onCepChanged: (String) -> Unit,
    onCalculate: () -> Unit
) {
    // This can be null where no software keyboard controller is available, so hiding it on Done
    // goes through a safe call.
    val keyboardController = LocalSoftwareKeyboardController.current
    // The border uses the same medium shape as the card so the outline follows its rounded
    // corners.
    Card(
        modifier = modifier.border(1.dp, BorderColor, ShapeDefaults.Medium),
        shape = ShapeDefaults.Medium,
        colors = CardDefaults.cardColors(containerColor = MaterialTheme.colorScheme.background)
    ) {
        Column {
            Text(
                text = stringResource(id = R.string.product_delivery_dates_title),
                modifier = Modifier.padding(MaterialTheme.spacing.large).fillMaxWidth(),
                color = MaterialTheme.colorScheme.onSurface,
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.titleMedium
            )
            // Bottom alignment keeps the button level with the lower edge of the input when the
            // input is taller than the button.
            Row(
                modifier = Modifier
                    .padding(
                        start = MaterialTheme.spacing.large,
                        top = MaterialTheme.spacing.small,
                        end = MaterialTheme.spacing.large,
                        bottom = MaterialTheme.spacing.large
                    )
                    .fillMaxWidth(),
                verticalAlignment = Alignment.Bottom
            ) {
                // Weights split the width left after the 8dp spacer: in a 328dp row, 320dp remain,
                // giving the input 192dp and the button 128dp. The typed text is not kept here; it
                // is read back from state.cepInput after onCepChanged reaches the caller.
                AppTextInput(
                    state = state.cepInput,
                    modifier = Modifier.height(IntrinsicSize.Min).weight(0.6f),
                    onValueChange = onCepChanged,
                    keyboardActions = KeyboardActions(onDone = { keyboardController?.hide() })
                )
                Spacer(modifier = Modifier.width(8.dp))
                // A fixed 56dp height keeps the button a set size, while the input's height comes
                // from its own content.
                AppButton(
                    state = state.calculateButton,
                    modifier = Modifier.height(56.dp).weight(0.4f),
                    onClick = { onCalculate() }
                )
            }
            // The spinner does not replace the other sections: if carriers are also present, both
            // show, so the caller decides whether to clear them while loading.
            if (state.loading) {
                Box(
                    modifier = Modifier.fillMaxWidth().height(IntrinsicSize.Max),
                    contentAlignment = Alignment.Center
                ) {
                    CircularProgressIndicator(
                        modifier = Modifier.size(30.dp),
                        color = MaterialTheme.colorScheme.onSurface,
                        strokeWidth = 3.dp,
                        strokeCap = StrokeCap.Round
                    )
                }
            }
            // Both conditions are needed, because a set message with a non-empty list shows only
            // the carriers. The text shown is the fixed string resource, not the value of
            // noResultsMessage.
            if (state.noResultsMessage != null && state.carriers.isEmpty()) {
                Text(
                    text = stringResource(id = R.string.product_delivery_dates_no_carriers),
                    modifier = Modifier.padding(MaterialTheme.spacing.medium).fillMaxWidth(),
                    textAlign = TextAlign.Center,
                    style = MaterialTheme.typography.titleMedium
                )
            }
            // Rows are drawn in list order with a plain forEach, so every carrier is composed at
            // once, with no lazy list and no scrolling inside the card.
            if (state.carriers.isNotEmpty()) {
                Column(modifier = Modifier.fillMaxWidth().padding(MaterialTheme.spacing.medium)) {
                    state.carriers.forEach { carrier ->
                        DeliveryCarrier(
                            modifier = Modifier.fillMaxWidth(),
                            carrier = carrier
                        )
                    }
                }
            }
        }
    }
}

/**
 * Draws one carrier under a divider inset by medium spacing, with the name and delivery time
 * stacked on the left and the price on the right.
 */
@Composable
fun DeliveryCarrier(
    modifier: Modifier = Modifier,
    carrier: DeliveryCarrierState
) {
    Column(modifier = modifier.background(MaterialTheme.colorScheme.background)) {
        HorizontalDivider(
            modifier = Modifier.padding(MaterialTheme.spacing.medium),
            thickness = 1.dp
        )
        Row(
            modifier = modifier.padding(MaterialTheme.spacing.medium).fillMaxWidth(),
            verticalAlignment = Alignment.Top
        ) {
            // weight(1f) gives the text column all the width the price doesn't use, so a long name
            // is cut to one line with an ellipsis instead of pushing the price off. The delivery
            // time has no line limit and can wrap.
            Column(modifier = Modifier.align(Alignment.CenterVertically).weight(1f)) {
                Text(
                    text = carrier.name.asString(),
                    modifier = Modifier.fillMaxWidth().padding(end = MaterialTheme.spacing.medium),
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = MaterialTheme.typography.titleSmall
                )
                Text(
                    text = carrier.deliveryTime.asString(),
                    modifier = Modifier.fillMaxWidth().padding(end = MaterialTheme.spacing.medium),
                    style = MaterialTheme.typography.bodyMedium
                )
            }
            Text(
                text = carrier.price.asString(),
                modifier = Modifier.align(Alignment.CenterVertically),
                style = MaterialTheme.typography.titleMedium
            )
        }
    }
}
