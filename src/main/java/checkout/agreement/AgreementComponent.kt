/*
 * Draws one saved payment agreement as a fixed-size card and reports taps to the caller through
 * two callbacks, keeping no state of its own. Tapping the card body or its radio button passes the
 * same state object to onSelectAgreement, and the caller shows the result by passing back a state
 * whose isSelected has changed. The delete icon sends AgreementAction.Delete wrapping that state
 * to onAgreementAction. The logo, title, last digits and optional expiry date are read directly
 * from the state.
 */
package checkout.agreement

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.norsania.br.R
import images.coilImage as CoilImage
import app.icons.drawIcon as ImageIcon
import androidx.compose.material3.RadioButton
import checkout.agreement.model.AgreementAction
import app.ui.theme.CardGradientStart
import app.ui.theme.spacing
import ui.graphics.Icon
import payment.agreement.UIAgreementPaymentMethod as AgreementPaymentMethod

@Composable
fun UIAgreement(
    modifier: Modifier = Modifier,
    state: AgreementPaymentMethod,
    onSelectAgreement: (AgreementPaymentMethod) -> Unit,
    onAgreementAction: (AgreementAction) -> Unit,
) {
    // The card is fixed at 210 by 100 dp. The shadow and the clip use the same 8 dp rounded shape,
    // so the shadow follows the clipped outline.
    Row(
        modifier = modifier
            .size(210.dp, 100.dp)
            .shadow(1.dp, RoundedCornerShape(8.dp))
            .clip(RoundedCornerShape(8.dp))
    ) {
        // The Box is the Row's only child, so weight 0.8 still gives it the whole card width. It
        // draws the gradient, is tagged for tests, and hosts the delete icon and radio button
        // aligned to its corners.
        Box(
            modifier = Modifier
                .background(
                    Brush.horizontalGradient(
                        0f to CardGradientStart,
                        1f to Color.DarkGray,
                    )
                )
                .clickable {
                    // Tapping anywhere on the card body selects it, the same as tapping the radio
                    // button.
                    onSelectAgreement.invoke(state)
                }
                .fillMaxWidth()
                .weight(0.8f)
                .testTag("checkout_agreement_payment")
        ) {
            Row {
                Column(
                    modifier = Modifier.padding(MaterialTheme.spacing.cardPadding)
                ) {
                    // The logo comes from the state and is boxed at 34 by 20 dp, whatever the
                    // source image's proportions.
                    CoilImage(
                        model = state.cardLogo,
                        modifier = Modifier
                            .background(Color.Unspecified)
                            .size(34.dp, 20.dp),
                    )

                    // The chip is a fixed drawable shared by every card. Only its width is set.
                    CoilImage(
                        model = R.drawable.ic_card_chip,
                        modifier = Modifier
                            .background(Color.Unspecified)
                            .width(34.dp),
                    )
                }

                Column(
                    modifier = Modifier.fillMaxWidth(),
                    verticalArrangement = Arrangement.Center,
                ) {
                    // An empty title is not shown
                    state.title.asString().takeIf { it.isNotEmpty() }?.let {
                        Text(
                            text = it,
                            color = Color.White,
                            style = MaterialTheme.typography.bodySmall
                        )
                    }

                    Text(
                        text = state.lastDigits.asString(),
                        color = Color.White,
                        fontWeight = FontWeight.Bold,
                        style = MaterialTheme.typography.titleMedium
                    )

                    // When expirationDate is null, the expiry line is left out. When present, it
                    // is drawn in black rather than white.
                    state.expirationDate?.let {
                        Text(
                            text = it.asString(),
                            color = Color.Black,
                            style = MaterialTheme.typography.labelSmall
                        )
                    }
                }
            }

            // In the modifier chain, clip and clickable come after the outer padding, so the tap
            // area is the 20 dp white square and excludes that padding. The inner iconPadding
            // shrinks only the drawn icon.
            ImageIcon(
                modifier = Modifier
                    .padding(MaterialTheme.spacing.actionPadding)
                    .align(Alignment.TopEnd)
                    .clip(RoundedCornerShape(4.dp))
                    .clickable {
                        onAgreementAction.invoke(
                            AgreementAction.Delete(state)
                        )
                    }
                    .background(Color.White)
                    .size(20.dp)
                    .padding(MaterialTheme.spacing.iconPadding)
                    .testTag("checkout_agreement_delete_button"),
                icon = Icon.DrawableIcon(drawableRes = R.drawable.ic_delete)
            )

            // onClick fires even if the card is already selected, so repeated selections of the
            // same state reach the caller.
            RadioButton(
                selected = state.isSelected,
                onClick = { onSelectAgreement.invoke(state) },
                modifier = Modifier
                    .align(Alignment.BottomEnd)
                    .padding(MaterialTheme.spacing.actionPadding)
                    .testTag("checkout_agreement_radio_button"),
            )
        }
    }
}
