/*
 * Renders one page of the vouchers pager from a VoucherSection. When the section's empty state is
 * visible, it shows a centred message that fills the page; otherwise it shows a lazy list of
 * voucher rows, each followed by a divider.
 */
package app.voucher.screens

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import app.ui.theme.spacing
import app.vouchers.components.VoucherListItem
import voucherstate.VoucherSection

/**
 * One page of the vouchers pager: the section's vouchers one under the other, or the section's
 * empty-state message while it is visible.
 */
@Composable
fun VoucherListScreen(section: VoucherSection) {
    // The empty state takes precedence even if section.items is not empty.
    if (section.emptyState.isVisible) {
        Box(
            modifier = Modifier.fillMaxSize().padding(MaterialTheme.spacing.medium),
            contentAlignment = Alignment.Center,
        ) {
            Text(text = section.emptyState.message.asString(), textAlign = TextAlign.Center)
        }
    } else {
        LazyColumn(modifier = Modifier.fillMaxSize()) {
            items(section.items) { item ->
                VoucherListItem(item = item)
                // Each row, including the last one, is followed by a divider.
                HorizontalDivider()
            }
        }
    }
}
