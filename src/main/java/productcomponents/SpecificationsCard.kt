/*
 * Places a specifications list inside a full-width expandable card with a fixed title and an empty
 * subtitle.
 */
package productcomponents

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import cards.ExpandableCard
import com.norsania.br.R
import specifications.SpecificationList

/**
 * The expanded flag only sets the card's initial state. The list is untyped and is passed to
 * SpecificationList unchanged.
 */
@Composable
fun SpecificationsCard(modifier: Modifier = Modifier, expanded: Boolean = false, specifications: List<*>) {
    ExpandableCard(
        modifier = modifier.fillMaxWidth(),
        title = stringResource(R.string.product_specifications_title),
        subtitle = "",
        expandedByDefault = expanded,
        content = {
            SpecificationList(
                info = specifications,
                modifier = Modifier.fillMaxWidth()
            )
        }
    )
}
