package checkout.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.LinkAnnotation
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withLink
import androidx.compose.ui.text.withStyle

import app.checkout.state.PrivacyPolicyState

import com.norsania.br.R

import checkbox.AppCheckbox

import app.ui.theme.dimens

/**
 * The checkout's privacy-policy consent: a checkbox and the consent text, whose conditions and
 * policy parts are bold links (tags "conditions" and "policy").
 *
 * Written back as the composable the decompiled body (its compiler output: composer groups, the
 * layout node and the restart scope) was generated from; the checkbox is the app's AppCheckbox.
 */
@Composable
fun PrivacyPolicySection(
    modifier: Modifier = Modifier,
    state: PrivacyPolicyState,
    onCheckedChanged: (Boolean) -> Unit,
    onClickPrivacyConditions: () -> Unit,
    onClickPrivacyPolicy: () -> Unit,
) {
    Row(
        modifier = modifier.testTag("checkout_privacy_policy_section"),
        horizontalArrangement = Arrangement.spacedBy(MaterialTheme.dimens.itemSpacing),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        AppCheckbox(
            modifier = Modifier.testTag("checkout_privacy_policy_checkbox"),
            checked = state.checked,
            onChecked = onCheckedChanged,
        )
        val annotatedText = buildAnnotatedString {
            append(stringResource(R.string.checkout_paymen_accept_privacy_1))
            withLink(LinkAnnotation.Clickable("conditions") { onClickPrivacyConditions() }) {
                withStyle(SpanStyle(fontWeight = FontWeight.Bold)) {
                    append(stringResource(R.string.checkout_paymen_accept_privacy_2))
                }
            }
            append(stringResource(R.string.checkout_paymen_accept_privacy_3))
            withLink(LinkAnnotation.Clickable("policy") { onClickPrivacyPolicy() }) {
                withStyle(SpanStyle(fontWeight = FontWeight.Bold)) {
                    append(stringResource(R.string.checkout_paymen_accept_privacy_4))
                }
            }
        }
        Text(
            text = annotatedText,
            color = Color.Black,
            style = MaterialTheme.typography.bodySmall,
        )
    }
}
