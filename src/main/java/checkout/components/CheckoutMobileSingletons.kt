/*
 * Holds one lambda for a lazy-list item that draws an empty Spacer; the object creates it once.
 */
package checkout.components

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

internal object CheckoutMobileSingletons {
    val itemLambda: @Composable LazyItemScope.() -> Unit = {
        Spacer(Modifier)
    }
}
