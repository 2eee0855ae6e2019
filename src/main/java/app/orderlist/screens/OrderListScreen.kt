/*
 * Renders an order list tab as a pull-to-refresh list of multicampaign headers and order rows, or
 * as centred error text when the state carries an error message. OrderListScreen is the public
 * entry point: it binds the tab's business type into the refresh callback and hands everything to
 * OrderListContent, which sends each row to OrderItemType. The screen never changes loading
 * itself. A pull only calls onRefresh, and the spinner follows state.isLoading as supplied by the
 * caller.
 */
package app.orderlist.screens

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.ui.graphics.Color
import com.norsania.core.model.enums.BusinessType
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.pullrefresh.PullRefreshIndicator
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTagsAsResourceId
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import app.orderlist.OrderListRow
import app.orderlist.UIOrderListTabState as OrderListTabState
import app.ui.theme.ColorPalette
import com.norsania.br.R
import orders.OrderListItem
import ui.graphics.UiText
import ui.section.SectionHeader

@Composable
private fun OrderItemType(item: OrderListRow, onItemClicked: (OrderListRow.UIOrderItemList) -> Unit) {
    // Header rows always show the fixed multicampaign title, and only order rows receive the click
    // callback.
    when (item) {
        is OrderListRow.UIMulticampaignHeader -> {
            SectionHeader(
                title = UiText.ResourceText(R.string.order_multicampaign),
                backgroundColor = Color(ColorPalette.getColorF().toULong()),
                fontWeight = FontWeight.Medium
            )
        }

        is OrderListRow.UIOrderItemList -> {
            OrderListItem(item = item, onClickItem = onItemClicked)
        }
    }
}

@Composable
@OptIn(ExperimentalMaterialApi::class)
private fun OrderListContent(
    state: OrderListTabState,
    modifier: Modifier = Modifier,
    onItemClicked: (OrderListRow.UIOrderItemList) -> Unit,
    onRefresh: () -> Unit,
) {

    // The same isLoading value drives both the gesture state and the indicator below, so the
    // spinner stops only when the caller's state reports that loading has finished.
    val pullRefreshState = rememberPullRefreshState(refreshing = state.isLoading, onRefresh = onRefresh)

    // The pull gesture is attached to the full-size Box rather than the list, so pulling to
    // refresh still works while the error text is shown; the modifier parameter reaches only the
    // LazyColumn.
    Box(
        modifier = Modifier.pullRefresh(pullRefreshState).fillMaxSize(),
        contentAlignment = Alignment.TopStart
    ) {

        if(state.errorMessage == null) {
            LazyColumn(
                modifier = modifier
                    .semantics {
                        // This exposes Compose test tags as resource ids so that UI automation
                        // tools can find the rows.
                        testTagsAsResourceId = true
                    }
            ) {

                items(state.orderList.size) { index ->
                    OrderItemType(state.orderList[index], onItemClicked)
                    // Dividers go only between rows: with three rows, indices 0 and 1 get one and
                    // index 2, the lastIndex, does not.
                    if (index < state.orderList.lastIndex) {
                        HorizontalDivider()
                    }
                }
            }
        } else {
            Text(
                text = state.errorMessage.asString(),
                modifier = Modifier.align(Alignment.Center),
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.bodyLarge.copy(
                    fontWeight = FontWeight.Bold
                )
            )
        }

        // It is declared after the content so it is drawn on top of the list or the error text.
        PullRefreshIndicator(
            refreshing = state.isLoading,
            state = pullRefreshState,
            modifier = Modifier.align(Alignment.TopCenter)

        )
    }

}

@Composable
fun OrderListScreen(
    state: OrderListTabState,
    onItemClicked: (OrderListRow.UIOrderItemList) -> Unit,
    onRefresh: (BusinessType) -> Unit
) {

    // The modifier is left at its default, and the lambda reads businessType from the state passed
    // in this composition whenever a refresh fires.
    OrderListContent(
        state = state,
        onItemClicked = onItemClicked,
        onRefresh = {
            onRefresh(state.businessType)
        }
    )
}
