/*
 * Supplies the error slot for the remote onboarding image, drawing a bundled drawable when loading
 * fails. It uses the same centre alignment, crop scaling and full size as the remote image, so the
 * fallback keeps the same framing. Because it is an object property, the same lambda instance is
 * passed on every recomposition.
 */
package app.login.onboarding

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import coil3.compose.AsyncImagePainter
import coil3.compose.SubcomposeAsyncImageScope
import com.norsania.br.R

internal object OnboardingSliderSingletons {
    // Shown by an image page when its remote image fails to load
    val fallbackImage: @Composable SubcomposeAsyncImageScope.(AsyncImagePainter.State.Error) -> Unit =
        {
            Image(
                painter = painterResource(R.drawable.background_fallback_image),
                contentDescription = "background image",
                modifier = Modifier.fillMaxSize(),
                alignment = Alignment.Center,
                contentScale = ContentScale.Crop
            )
        }
}
