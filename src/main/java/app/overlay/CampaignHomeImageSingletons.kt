/*
 * Holds composable lambdas as values on a single object, so every caller reuses the same lambda
 * instances instead of building new ones at each call site. Two of them fill the loading and error
 * slots of a Coil subcomposed async image, and both draw the same app drawable tinted with the
 * theme's onSurface color. The other two call CampaignHomeImage at a fixed 300 by 200 dp size on
 * the surfaceVariant background, with empty share and favorite handlers, so clicks do nothing.
 */
package app.overlay

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.norsania.br.R
import coil3.compose.AsyncImagePainter
import coil3.compose.SubcomposeAsyncImageScope
import ui.graphics.AppIcons

/**
 * Composable lambda singletons for CampaignHomeImage.kt.
 */
@Suppress("LongMethod")
internal object CampaignHomeImageSingletons {
    /**
     * Shown in place of the image when loading fails, using the app drawable tinted by the
     * theme.
     */
    val imageErrorContent: @Composable SubcomposeAsyncImageScope.(AsyncImagePainter.State.Error) -> Unit = {
        Icon(
            painter = painterResource(R.drawable.ic_norsania),
            contentDescription = null,
            tint = MaterialTheme.colorScheme.onSurface
        )
    }

    /**
     * Loading state draws the same tinted drawable as the error state, so both look identical.
     */
    val imageLoadingContent: @Composable SubcomposeAsyncImageScope.(AsyncImagePainter.State.Loading) -> Unit = {
        Icon(
            painter = painterResource(R.drawable.ic_norsania),
            contentDescription = null,
            tint = MaterialTheme.colorScheme.onSurface
        )
    }

    /**
     * Passes the placeholder icon from AppIcons; every other argument matches imageContent, so the
     * two lambdas differ only in the icon argument.
     */
    val imageWithPlaceholderContent: @Composable () -> Unit = {
        CampaignHomeImage(
            modifier = Modifier
                .size(width = 300.dp, height = 200.dp)
                .background(MaterialTheme.colorScheme.surfaceVariant),
            imageUrl = "https://example.com/image.jpg",
            onShareClicked = {},
            icon = AppIcons.placeholderIcon,
            onFavoriteClicked = {}
        )
    }

    /**
     * Same setup as imageWithPlaceholderContent but with icon set to null, covering the case where
     * CampaignHomeImage gets no icon.
     */
    val imageContent: @Composable () -> Unit = {
        CampaignHomeImage(
            modifier = Modifier
                .size(width = 300.dp, height = 200.dp)
                .background(MaterialTheme.colorScheme.surfaceVariant),
            imageUrl = "https://example.com/image.jpg",
            onShareClicked = {},
            icon = null,
            onFavoriteClicked = {}
        )
    }
}
