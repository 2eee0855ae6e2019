/*
 * Draws a remote image filling a Box, with a share button overlaid in its top end corner. Callers
 * choose the scaling, the alignment and the outer modifier, and the click is forwarded unchanged
 * to onShareClicked.
 */
package catalog.subcategories

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Share
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import images.coilImage as RemoteImage
import app.ui.theme.dimensions

@Composable
fun ProductsSubCategoriesImage(
    modifier: Modifier = Modifier,
    contentScale: ContentScale = ContentScale.FillBounds,
    alignment: Alignment = Alignment.Center,
    imageUrl: String,
    onShareClicked: () -> Unit
) {
    Box(modifier = modifier) {
        // The image is drawn first, so the later Column stacks above it in the Box. The outer
        // modifier sets the area the image scales into, and the default FillBounds stretches the
        // image to that area without keeping its aspect ratio.
        RemoteImage(
            model = imageUrl,
            alignment = alignment,
            contentScale = contentScale
        )

        // Share button pinned to the top end corner of the image
        Column(
            modifier = Modifier
                .align(Alignment.TopEnd)
                .padding(MaterialTheme.dimensions.contentPadding)
        ) {
            // The surface-coloured rounded background gives the icon its own backdrop over the
            // image.
            IconButton(
                onClick = onShareClicked,
                modifier = Modifier.background(
                    MaterialTheme.colorScheme.surface,
                    RoundedCornerShape(MaterialTheme.dimensions.cornerRadius)
                )
            ) {
                // With a null contentDescription, the icon carries no spoken label of its own.
                Icon(imageVector = Icons.Filled.Share, contentDescription = null)
            }
        }
    }
}
