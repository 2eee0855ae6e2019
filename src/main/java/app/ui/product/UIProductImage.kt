/*
 * Draws a product image clipped to 8dp rounded corners. It is shown at half opacity when the state
 * is disabled, with optional bold white text centred over it.
 */
package app.ui.product

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.graphics.Color
import images.coilImage

@Composable
fun UIProductImage(
    modifier: Modifier = Modifier,
    state: UIProductImageState
){
    // Clipping on the Box rounds the image and any overlay together.
    Box(
        modifier = modifier
            .clip(RoundedCornerShape(8.dp))
    ){
        // Alpha is set on the image only, so the overlay text stays fully opaque even when
        // disabled.
        coilImage(
            model = state.image,
            modifier = Modifier
                .alpha(
                    if (state.enabled) 1f else 0.5f
                )
        )
        // The text is placed after the image in the Box, so it draws on top. A null overlayText
        // adds nothing.
        state.overlayText?.let {
            Text(
                modifier = Modifier
                    .align(Alignment.Center),
                text = it.asString(),
                color = Color.White,
                fontWeight = FontWeight.Bold,
                style = MaterialTheme.typography.bodyLarge
            )
        }
    }
}
