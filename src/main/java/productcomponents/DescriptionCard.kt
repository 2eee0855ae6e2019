/*
 * Shows a product description as an expandable card whose title comes from a string resource and
 * whose body is the given HTML-formatted text, or shows nothing at all when the description is
 * empty.
 */
package productcomponents

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.fromHtml
import app.ui.theme.spacing
import cards.ExpandableCard
import com.norsania.br.R

@Composable
fun DescriptionCard(
    modifier: Modifier = Modifier,
    descriptionContent: String,
    expanded: Boolean = true,
) {
    // An empty string emits no composable, so the caller's modifier is never applied; a string of
    // only spaces is not empty and still produces a card with a blank body.
    if (descriptionContent.isNotEmpty())
        // The expanded argument is passed through as expandedByDefault and defaults to true, so
        // the card opens unless the caller asks otherwise.
        ExpandableCard(
            modifier = modifier.fillMaxWidth(),
            title = stringResource(R.string.product_description_title),
            subtitle = "",
            expandedByDefault = expanded,
            content = {
                // The description is rendered from HTML markup.
                Text(
                    text = AnnotatedString.fromHtml(descriptionContent),
                    modifier = Modifier.padding(MaterialTheme.spacing.medium),
                    color = MaterialTheme.colorScheme.onSurface,
                    style = MaterialTheme.typography.bodyMedium
                )
            }
        )
}
