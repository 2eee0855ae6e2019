package checkout.components

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag

// Cached composable lambdas for the items of the checkout tablet screen.
object CheckoutTabletSingletons {
    /**
     * Each lambda is built once, so every recomposition reuses the same instance instead of
     * allocating a new one. Each is a list item holding a spacer with no size of its own.
     */
    private var spacer91Lambda: @Composable LazyItemScope.() -> Unit = {
        Spacer(Modifier)
    }

    private var spacer98Lambda: @Composable LazyItemScope.() -> Unit = {
        Spacer(Modifier)
    }

    private var spacer108Lambda: @Composable LazyItemScope.() -> Unit = {
        Spacer(Modifier)
    }

    val getSpacer98Lambda: @Composable LazyItemScope.() -> Unit
        get() = spacer98Lambda

    val getSpacer108Lambda: @Composable LazyItemScope.() -> Unit
        get() = spacer108Lambda

    val getSpacer91Lambda: @Composable LazyItemScope.() -> Unit
        get() = spacer91Lambda

    /**
     * This spacer carries the "checkout_bottom_screen" tag, so it can be found by that name.
     */
    private var bottomScreenLambda: @Composable LazyItemScope.() -> Unit = {
        Spacer(Modifier.testTag("checkout_bottom_screen"))
    }

    val getBottomScreenLambda: @Composable LazyItemScope.() -> Unit
        get() = bottomScreenLambda
}
