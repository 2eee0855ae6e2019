package productcomponents

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.fromHtml
import cards.ExpandableCard
import com.norsania.br.R

/**
 * Datos de envío
 */
@Composable
fun DeliveryDetailsCard(
    modifier: Modifier = Modifier,
) {
    // Starts collapsed with no description text; the body is the lambda whose compiled form is
    // DeliveryDetailsComposables.detailsLambda: the delivery text (HTML) on the theme's background.
    ExpandableCard(
        modifier = modifier.fillMaxWidth(),
        title = stringResource(R.string.product_delivery_details_title),
        subtitle = "",
        expandedByDefault = false,
        content = {
            Text(
                AnnotatedString.fromHtml(stringResource(R.string.product_delivery_details_content)),
                Modifier.background(MaterialTheme.colorScheme.background),
                color = MaterialTheme.colorScheme.onSurface,
                style = MaterialTheme.typography.bodyMedium
            )
        }
    )
}
