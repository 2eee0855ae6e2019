/*
 * Picks a renderer for each Icon variant: vector and drawable icons go through the Material Icon
 * composable with the given tint, remote icons load by URL through Coil, and Lottie icons play a
 * raw-resource animation. The caller's modifier reaches whichever renderer runs, so sizing and
 * layout apply alike to every variant.
 */
@file:JvmName("ImageIconKt")

package app.icons

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import coil3.compose.SubcomposeAsyncImage
import coil3.request.ImageRequest
import coil3.request.crossfade
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieClipSpec
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.rememberLottieComposition
import ui.graphics.Icon

/**
 * Draws any Icon variant, and each variant gets the icon's tagName as its test tag. Tint defaults
 * to the icon's own tint.
 */
@Composable
fun drawIcon(
    modifier: Modifier = Modifier,
    icon: Icon,
    tint: Color = icon.tint,
    contentDescription: String? = null
) {
    when (icon) {
        is Icon.VectorIcon -> Icon(icon.vector, contentDescription, modifier.testTag(icon.tagName), tint)
        is Icon.DrawableIcon -> Icon(
            painterResource(icon.drawableRes),
            contentDescription,
            modifier.testTag(icon.tagName),
            tint
        )

        is Icon.RemoteIcon -> {
            // Clip comes before the test tag, so the icon's shape bounds the loaded image. The
            // loading and error slots draw icon.defaultVector with Icon's default tint and
            // modifier, not the tint or modifier passed in.
            SubcomposeAsyncImage(
                ImageRequest.Builder(LocalContext.current).data(icon.imageUrl)
                    .crossfade(true).build(),
                contentDescription,
                modifier = modifier.clip(icon.shape).testTag(icon.tagName),
                contentScale = icon.contentScale,
                error = { Icon(icon.defaultVector, contentDescription) },
                loading = { Icon(icon.defaultVector, contentDescription) }
            )
        }

        is Icon.LottieIcon -> {
            // The delegated composition stays null until the raw resource is parsed, and the
            // animation recomposes once it arrives.
            val composition by rememberLottieComposition(
                spec = LottieCompositionSpec.RawRes(
                    icon.rawRes
                )
            )

            // Progress with only a minimum runs from icon.minProgress to the end, so 0.3f plays
            // the last 70% once and then holds on the final frame.
            LottieAnimation(
                composition = composition,
                modifier = modifier.testTag(icon.tagName),
                clipSpec = LottieClipSpec.Progress(icon.minProgress),
                iterations = 1
            )
        }
    }
}
