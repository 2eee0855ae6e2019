package common

import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.layout

/**
 * Places the element only while [condition] holds; otherwise it takes no space and is not drawn
 * (the product cards' badges, price lines and add-to-cart icon).
 */
fun Modifier.placeIf(condition: Boolean): Modifier = layout { measurable, constraints ->
    val placeable = measurable.measure(constraints)
    if (condition) {
        layout(placeable.width, placeable.height) { placeable.placeRelative(0, 0) }
    } else {
        layout(0, 0) {}
    }
}
