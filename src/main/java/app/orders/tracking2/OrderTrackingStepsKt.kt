/*
 * Adds one lazy-list item per tracking step, each drawn by itemOrderTracking with horizontal
 * padding and an isLast flag, and places edge spacers inside the first and last items.
 */
package app.orders.tracking2

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.ui.Modifier
import app.orders.tracking.ItemOrderTrackingStepState
import app.orders.tracking.itemOrderTracking
import app.orders.tracking.UIOrderTrackingLink
import app.ui.theme.dimensions

/**
 * An empty list produces no items and no spacers.
 */
fun androidx.compose.foundation.lazy.LazyListScope.setTrackingSteps(
    steps: List<ItemOrderTrackingStepState>,
    onClickLink: (UIOrderTrackingLink) -> Unit
) = items(
    count = steps.size,
    itemContent = {
        when (it) {
            // The top spacer sits inside item 0, so it scrolls with the first step.
            0 -> {
                // Initial step
                Spacer(Modifier.height(MaterialTheme.dimensions.heightSpacerListEdges))
            }

        }
        val step = steps[it]
        itemOrderTracking(
            modifier = Modifier
                .padding(
                    horizontal = MaterialTheme.dimensions.heightSpacerGapToComponents
                ),
            step = step,
            isLast = steps.lastIndex == it,
            onClickLink = onClickLink
        )

        if (steps.lastIndex == it) {
            // With a single step, index 0 is also lastIndex, so that item gets both spacers.
            Spacer(Modifier.height(MaterialTheme.dimensions.heightSpacerListEdges))
        }


    }
)
