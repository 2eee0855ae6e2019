/*
 * Shows the more-info text in an expandable card, titled from a string resource. It renders the
 * text as HTML in the theme's body style.
 */
package flashsale.components

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.fromHtml
import cards.ExpandableCard
import com.norsania.br.R
import app.ui.theme.spacing

@Composable
fun MoreInfoCard(
    modifier: Modifier = Modifier,
    moreInfoContent: String,
    expanded:Boolean = false
) {
    // An empty string renders nothing, not even the card header.
    if (moreInfoContent.isNotEmpty()) {
        // The second positional argument is an empty string. The card starts expanded only when
        // expanded is true, and it is false by default.
        ExpandableCard(
            modifier = modifier.fillMaxWidth(),
            title = stringResource(R.string.common_moreinfo),
            "",
            expandedByDefault = expanded,
            content = {
                Text(
                    text = AnnotatedString.fromHtml(moreInfoContent),
                    modifier = Modifier.padding(MaterialTheme.spacing.contentPadding),
                    color = MaterialTheme.colorScheme.onSurface,
                    style = MaterialTheme.typography.bodyMedium,
                )
            }
        )
    }
}
