/*
 * Keeps a page-break skeleton as a composable lambda stored once in a singleton, so every caller
 * gets the same lambda instance. The bar is medium wide by small tall, padded vertically by
 * compactLarge, and shimmers in the theme's secondary shimmer color.
 */
package app.telletix.placeholder

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.ui.shimmer.shimmerBackgroundWithDefaults
import f0.Spacer
import f0.t2_2
import k1.MaterialTheme
import n0.RoundedCornerShape
import smi.ui.theme.SmiDimens
import theme.smiTheme

object PageBreakPlaceholderSingletons {

    val pageBreakContentLambda: @Composable t2_2.() -> Unit = {
        Spacer(
            modifier = Modifier
                .padding(vertical = SmiDimens.CompactPadding.compactLarge)
                .size(SmiDimens.Size.medium, SmiDimens.Size.small)
                .shimmerBackgroundWithDefaults(
                    color = MaterialTheme.smiTheme.colors.shimmerSecondary,
                    shape = RoundedCornerShape(size = SmiDimens.Corner.radius)
                )
        )
    }

    /**
     * It is private, so it can be reached only inside this object.
     */
    private val pageBreakPreviewLambda: @Composable () -> Unit = { PageBreakPlaceholder() }
}
