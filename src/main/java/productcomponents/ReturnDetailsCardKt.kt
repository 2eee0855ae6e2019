package productcomponents

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.fromHtml
import app.ui.theme.spacing
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import cards.ExpandableCard
import com.norsania.br.R

/**
 * Card with a fixed returns title and an empty description. Its content is the returns text (the
 * lambda ReturnDetailsComposables holds compiled), and expanded defaults to false.
 */
@Preview
@Composable
fun ReturnDetailsCard(modifier: Modifier = Modifier, expanded: Boolean = false){
    ExpandableCard(
        modifier = modifier.fillMaxWidth(),
        title = stringResource(R.string.product_returns_details_title),
        subtitle = "",
        expandedByDefault = expanded,
        content = {
            Text(
                text = AnnotatedString.fromHtml(stringResource(R.string.product_returns_details_content)),
                modifier = Modifier.padding(MaterialTheme.spacing.contentPadding),
                color = MaterialTheme.colorScheme.onSurface,
                style = MaterialTheme.typography.bodyMedium,
            )
        }
    )
}
