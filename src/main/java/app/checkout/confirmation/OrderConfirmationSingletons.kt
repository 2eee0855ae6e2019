package app.checkout.confirmation

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.dropShadow
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import ui.checkout.confirmation.PurchaseConfirmationBar

/**
 * Holds composable lambdas created once, so each keeps a stable identity across recompositions and
 * does not force callers to recompose.
 */
internal object OrderConfirmationSingletons {
    /**
     * The screen's top bar: the purchase confirmation bar over a soft drop shadow. Only the bottom
     * corners are rounded by 16dp (the two top corners keep their 0dp default).
     */
    val topBar: @Composable AnimatedVisibilityScope.() -> Unit = {
        PurchaseConfirmationBar(
            Modifier
                .dropShadow(RoundedCornerShape(bottomEnd = 16.dp, bottomStart = 16.dp)) {
                    radius = 20.0f
                    alpha = 0.25f
                }
                .testTag("order_confirmation_bar")
        )
    }

    /** An empty list item (a spacer with no size of its own). */
    val spacerItem: @Composable LazyItemScope.() -> Unit = {
        Spacer(Modifier)
    }
}
