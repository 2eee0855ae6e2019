package app.sizeselector

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import app.productdetail.UIProductOption
import app.ui.theme.spacing
import briteria.selectors.SizeSelector as SizeChip

/** A product detail's size choice: the state's title over one chip a size; a tap reports the size. */
@OptIn(ExperimentalLayoutApi::class)
@Composable
fun SizeSelector(
    modifier: Modifier = Modifier,
    state: SizeSelectorState,
    onSelectSize: (UIProductOption) -> Unit,
) {
    Column(modifier = modifier, verticalArrangement = Arrangement.spacedBy(MaterialTheme.spacing.small)) {
        Text(
            text = state.title.asString(),
            color = MaterialTheme.colorScheme.onBackground,
            fontWeight = FontWeight.Bold,
            style = MaterialTheme.typography.bodyMedium,
        )
        SizeSelectorRedesign(state = state, onSelectSize = onSelectSize)
    }
}

/** The size chips alone (the redesigned detail screens draw their own title beside them). */
@OptIn(ExperimentalLayoutApi::class)
@Composable
fun SizeSelectorRedesign(
    modifier: Modifier = Modifier,
    state: SizeSelectorState,
    onSelectSize: (UIProductOption) -> Unit,
) {
    FlowRow(modifier = modifier) {
        state.sizes.forEach { size -> SizeChip(size = size, onSelectSize = onSelectSize) }
    }
}
