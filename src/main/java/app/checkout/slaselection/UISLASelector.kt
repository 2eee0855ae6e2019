/*
 * Draws a titled SLA selector that switches between showing only the selected entry and a full
 * radio list. A remembered boolean picks the mode and starts on the single-entry view. Picking a
 * list entry passes the campaign id and that entry's id to the optional callback, then returns to
 * the single view. A dropdown icon flips the mode.
 */
package app.checkout.slaselection

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowDropDown
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.norsania.br.R
import app.icons.drawIcon
import radio.group.NorsaniaRadioGroup
import radio.group.NorsaniaRadioGroupState
import radio.option.RadioOption
import radio.option.PrivaliaRadioButton
import app.ui.theme.spacing
import ui.graphics.Icon
import ui.graphics.UiText

/**
 * Nothing here writes to state, so the checked flags shown change only when the caller passes a
 * new state.
 */
@Composable
fun UISLASelector(modifier: Modifier = Modifier,
                  state: UISLASelectorState,
                  onSlaSelected: ((String, String) -> Unit)? = null) {
    // true shows only the selected option, false lists every option
    var expanded by remember {
        mutableStateOf(true)
    }

    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(MaterialTheme.spacing.medium)
    ) {
        Text(
            modifier = Modifier
                .fillMaxWidth(),
            text = stringResource(id = R.string.checkout_payment_sla_selector_title),
            fontWeight = FontWeight.Bold,
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.titleMedium
        )
        if (!expanded){
            NorsaniaRadioGroup(
                state = NorsaniaRadioGroupState(options = state.slaList.map {
                    RadioOption(UiText.LiteralText(it.name), it.checked)
                }),
                onOptionSelected = {
                    onSlaSelected?.invoke(state.campaignId, state.slaList[it].id)
                    expanded = true
                },
                radioButtonContent = { index ->
                    SLASelectorContent(
                        modifier = Modifier.padding(
                            start = MaterialTheme.spacing.medium,
                            top = if (index > 0) MaterialTheme.spacing.medium else 0.dp
                        ),
                        state = state.slaList[index]
                    )
                }
            )
        }else{
            // A null selected shows nothing here beyond the title and, with several entries, the
            // icon.
            state.selected?.let {
                PrivaliaRadioButton(
                    option = RadioOption(UiText.LiteralText(it.name), it.checked),
                    onClick = {},
                    content = {
                        SLASelectorContent(
                            modifier = Modifier.padding(start = MaterialTheme.spacing.medium),
                            state = it
                        )
                    }
                )
            }
        }
        // With zero or one entry there is no icon, so the view stays on the selected-only mode.
        if (state.slaList.size > 1) {
            Box(
                modifier = Modifier
                    .fillMaxWidth()
            ) {
                drawIcon(
                    Modifier
                        .align(Alignment.Center)
                        .clickable(
                            interactionSource = remember { MutableInteractionSource() },
                            indication = null
                        ) {
                            expanded = !expanded
                        },
                    Icon.VectorIcon(vector = Icons.Default.ArrowDropDown)
                )
            }
        }

    }
}
