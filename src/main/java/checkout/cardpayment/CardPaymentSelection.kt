/*
 * Renders the card payment option in checkout as a selectable row whose extra content shows either
 * the saved agreements or a new card form, plus an optional footnote. All data comes from
 * CardPaymentState. User input leaves through three callbacks: onSelect picks the card row,
 * onSelectPaymentMethod receives a chosen agreement, and onUIAction receives agreement actions,
 * new card choices and add card requests, each wrapped in a CardPaymentAction.
 */
package checkout.cardpayment

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.expandVertically
import androidx.compose.animation.shrinkVertically
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.buildAnnotatedString

import com.norsania.br.R

import payment.agreement.UIAgreementPaymentMethod as AgreementPaymentMethod
import checkout.agreement.AgreementPaymentSelection
import cardmodel.CardPaymentAction
import ui.payment.CardPaymentState
import newcardui.NewCardPaymentSelection
import checkout.ui.PaymentSelection
import app.ui.theme.spacing
import ui.graphics.Icon
import ui.graphics.UiText

@Composable
fun CardPaymentSelection(
    modifier: Modifier = Modifier,
    state: CardPaymentState,
    isEnabled: Boolean = false,
    isExpanded: Boolean = false,
    onSelect: () -> Unit,
    onSelectPaymentMethod: (AgreementPaymentMethod) -> Unit,
    onUIAction: (CardPaymentAction) -> Unit
) {
    // The row's selected flag is read from state.isSelected, so the highlight follows the state
    // holder. The test tags on the section and on its expanded column let UI tests locate each
    // part.
    PaymentSelection(
        modifier = modifier.testTag("checkout_card_payment_section"),
        selected = state.isSelected,
        icon = Icon.DrawableIcon(drawableRes = R.drawable.ic_generic_card),
        title = UiText.ResourceText(R.string.checkout_payment_card),
        onSelect = onSelect,
        extra = {
            Column(
                modifier = Modifier
                    .padding(top = MaterialTheme.spacing.medium)
                    .testTag("checkout_card_payment_section_expanded"),
                verticalArrangement = Arrangement.spacedBy(MaterialTheme.spacing.medium)
            ) {
                // The two AnimatedVisibility blocks use opposite values of
                // state.agreements.isVisible, so only one stays visible once its animation ends.
                // The Box lets them overlap while one fades out and the other fades in, instead of
                // stacking them in the Column during the switch.
                Box {
                    // Saved agreements are shown when available, otherwise the new card form
                    androidx.compose.animation.AnimatedVisibility(
                        visible = state.agreements.isVisible,
                        enter = fadeIn() + expandVertically(),
                        exit = fadeOut() + shrinkVertically()
                    ) {
                        // Picking an agreement goes straight to onSelectPaymentMethod. Every other
                        // agreement action is wrapped in CardPaymentAction.OnAgreementAction and
                        // sent through onUIAction.
                        AgreementPaymentSelection(
                            state = state.agreements,
                            installmentText = state.installmentSelected,
                            onSelectAgreement = { onSelectPaymentMethod(it) },
                            onAgreementAction = { onUIAction(CardPaymentAction.OnAgreementAction(it)) }
                        )
                    }

                    androidx.compose.animation.AnimatedVisibility(
                        visible = !state.agreements.isVisible,
                        enter = fadeIn() + expandVertically(),
                        exit = fadeOut() + shrinkVertically()
                    ) {
                        // hasOtherMethods comes from the agreement list and not from isVisible. So
                        // the new card form still knows that saved agreements exist while it is
                        // the one shown. For example, a list of two agreements with isVisible
                        // false gives hasOtherMethods true.
                        NewCardPaymentSelection(
                            cardDropDownInputState = state.newCard,
                            hasOtherMethods = state.agreements.list.isNotEmpty(),
                            installmentSelected = state.installmentSelected,
                            onSelected = { onUIAction(CardPaymentAction.OnNewCardMethodSelected(it)) },
                            onAddCard = { onUIAction(CardPaymentAction.OnAddCard) }
                        )
                    }
                }

                // Copying state.message into a local val lets the null check smart-cast it for the
                // Text below. A null message renders no footnote at all.
                val footnote = state.message
                if (footnote != null) {
                    Text(
                        modifier = Modifier.fillMaxWidth(),
                        text = buildAnnotatedString {
                            // The footnote is prefixed with an asterisk, so a message "Fees apply"
                            // is shown as "*Fees apply".
                            append("*")
                            append(footnote.asString())
                        },
                        style = MaterialTheme.typography.bodySmall
                    )
                }
            }
        }
    )
}
