/*
 * Renders a horizontally scrolling row with one radio button per variation. It reports taps to the
 * caller and holds no selection of its own, so the caller must pass the chosen variation back in
 * as selectedVariation.
 */
package app.product3

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import ui.radiobutton.RadioButtonColor as RadioButton

@Composable
fun ColorVariationsRow(
  modifier: Modifier = Modifier,
  colorVariations: List<ProductVariationState>,
  selectedVariation: ProductVariationState,
  onVariationSelected: (ProductVariationState) -> Unit,
  horizontalArrangement: Arrangement.Horizontal = Arrangement.spacedBy(12.dp),
) {
  LazyRow(
    modifier = modifier.padding(4.dp),
    horizontalArrangement = horizontalArrangement,
    verticalAlignment = Alignment.CenterVertically
  ) {
    items(
      items = colorVariations,
      key = { color -> color.variationId }
    ) { variation ->
      RadioButton(
        icon = variation.icon,
        selected = variation == selectedVariation,
        onClick = { onVariationSelected(variation) }
      )
    }
  }
}
