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
import cards.ExpandableCard
import com.norsania.br.R

/**
 * Datos de envío
 */
@Composable
fun DeliveryDetailsCard(
    modifier: Modifier = Modifier,
) {
    // Starts collapsed with no description text; the body is the delivery-details text (the
    // lambda DeliveryDetailsComposables holds compiled).
    ExpandableCard(
        modifier = modifier.fillMaxWidth(),
        title = stringResource(R.string.product_delivery_details_title),
        subtitle = "",
        expandedByDefault = false,
        content = {
            Text(
                text = AnnotatedString.fromHtml(stringResource(R.string.product_delivery_details_content)),
                modifier = Modifier.padding(MaterialTheme.spacing.contentPadding),
                color = MaterialTheme.colorScheme.onSurface,
                style = MaterialTheme.typography.bodyMedium,
            )
        }
    )
}
