package productcomponents

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import cards.ExpandableCard
import com.norsania.br.R

/**
 * Card with a fixed returns title and an empty description. Its content lambda comes from
 * ReturnDetailsComposables, and expanded defaults to false.
 */
@Preview
@Composable
fun ReturnDetailsCard(modifier: Modifier = Modifier, expanded: Boolean = false){
    ExpandableCard(
        modifier = modifier.fillMaxWidth(),
        title = stringResource(R.string.product_returns_details_title),
        description = "",
        expanded = expanded,
        composable = ReturnDetailsComposables.instance.getReturnLambda()
    )
}
