package telletix.component

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import smi.ui.theme.SmiDimens

/**
 * One feed entry's layout: the bubble in a row, led on inbound entries by the sender's label (the
 * avatar) and aligned to the end on outbound ones, and under it the entry's footer content, which
 * its callers pad by the avatar width plus the row's spacing to keep it clear of the avatar column.
 */
@Composable
fun messageLayout(
    isOutbound: Boolean,
    dividerLabel: @Composable () -> Unit,
    innerContent: @Composable () -> Unit,
    bubbleContent: @Composable () -> Unit,
) {
    Column(modifier = Modifier.fillMaxWidth()) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(
                SmiDimens.CompactPadding.compactSmall,
                if (isOutbound) Alignment.End else Alignment.Start,
            ),
            verticalAlignment = Alignment.Bottom,
        ) {
            if (!isOutbound) {
                dividerLabel()
            }
            bubbleContent()
        }
        innerContent()
    }
}
