package productcomponents

import androidx.compose.foundation.layout.fillMaxWidth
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
    // Starts collapsed with no description text; the body is the shared
    // DeliveryDetailsComposables.instance.detailsLambda.
    ExpandableCard(
        modifier = modifier.fillMaxWidth(),
        title = stringResource(R.string.product_delivery_details_title),
        descriptionContent = "",
        expanded = false,
        content = DeliveryDetailsComposables.instance.detailsLambda
    )
}
