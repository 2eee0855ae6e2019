package pricing

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import app.items.pricing.BasketPricing
import app.items.pricing.PricingItem
import com.norsania.br.R
import ui.graphics.UiText
import ui.section.SectionHeader

/** The title above a refund's pricing rows (as the refund detail's pricing section shows it). */
@Composable
fun PricingHeader() {
    SectionHeader(
        UiText.ResourceText(R.string.return_refund_title),
        textColor = Color.Black,
    )
}

/** The pricing rows of a refund (RefundSummary's rows) as one list item. */
fun LazyListScope.pricingListItems(pricings: List<Any>) {
    item {
        BasketPricing(pricings = pricings.filterIsInstance<PricingItem>())
    }
}
