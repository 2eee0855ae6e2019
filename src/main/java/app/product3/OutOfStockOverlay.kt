/*
 * Dims an area with a half-transparent surface-colored layer cut to the caller's shape, and
 * centers a small out-of-stock chip on it.
 */
package app.product3

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import androidx.compose.ui.graphics.Shape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import resources.R

/**
 * fillMaxSize makes the overlay cover all the space its parent allows. Passing the covered
 * element's shape keeps the dim layer inside that element's corners.
 */
@Composable
fun OutOfStockOverlay(modifier: Modifier = Modifier, shape: Shape) {
    // Alpha 0.5 lets the content beneath show through at half strength.
    Box(
        modifier = modifier.clip(shape).fillMaxSize().background(
            MaterialTheme.colorScheme.surface.copy(alpha = 0.5f)
        ),
        contentAlignment = Alignment.Center,
    ) {
        // Clip comes before background so the chip has rounded corners, and padding comes after so
        // the 8dp sits inside the colored chip. Inverse colors set it apart from the dimmed layer.
        Text(
            stringResource(R.string.out_of_stock),
            modifier = Modifier.clip(RoundedCornerShape(8.dp)).background(
                MaterialTheme.colorScheme.inverseSurface
            ).padding(8.dp),
            color = MaterialTheme.colorScheme.inverseOnSurface,
            style = MaterialTheme.typography.labelMedium,
            fontWeight = FontWeight.Bold
        )
    }
}
