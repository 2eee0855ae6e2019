/*
 * Shows order lists as a tab row above a horizontal pager, with one page per tab in the state.
 * OrderListTabScreen collects the view model's state and passes it, with view model method
 * references as callbacks, into OrderListTabContent. The pager's current page is the single source
 * of the selected tab: tapping a tab scrolls the pager, and the current page reports its business
 * type back through onTabSelected. Each page renders OrderListScreen for its tab and forwards item
 * clicks and refresh requests.
 */
package app.orderlist.screens

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Tab
import androidx.compose.material3.TabRow
import androidx.compose.material3.TabRowDefaults
import androidx.compose.material3.TabRowDefaults.tabIndicatorOffset
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.semantics.isTraversalGroup
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontWeight
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.norsania.core.model.enums.BusinessType
import androidx.compose.foundation.layout.fillMaxSize
import kotlinx.coroutines.launch
import app.ui.theme.AccentColor
import app.orderlist.UIOrderListState as OrderListState
import app.orderlist.OrderListRow as UIOrderListType
import app.orders.OrderListViewModel

@Composable
private fun OrderListTabContent(
    modifier: Modifier = Modifier,
    state: OrderListState,
    onTabSelected: (BusinessType) -> Unit,
    onItemClicked: (UIOrderListType.UIOrderItemList) -> Unit,
    onRefresh: (BusinessType) -> Unit
) {
    // The page count is a lambda, so the pager reads the tab count again when the state's tab list
    // changes size.
    val pagerState = rememberPagerState(pageCount = {
        state.tabs.size
    })
    // The selected tab is read from the pager rather than kept as separate state, so swiping and
    // tapping a tab both move the highlight.
    val selectedTabIndex = pagerState.currentPage
    val scope = rememberCoroutineScope()

    Scaffold(
        modifier = modifier.semantics {
            // Marking the scaffold as a traversal group makes accessibility services visit its
            // contents together.
            isTraversalGroup = true
        }
    ) { paddingValues ->
        Column(modifier = modifier.padding(paddingValues).fillMaxWidth()){
            // With tabs disabled, only the pager is shown, and pages can still be swiped.
            if (state.isTabEnabled){
                // The indicator looks up tabPositions[selectedTabIndex], so the pager's current
                // page must stay within the tab list.
                TabRow(
                    selectedTabIndex = selectedTabIndex,
                    modifier = Modifier.wrapContentWidth(),
                    indicator = { tabPositions ->
                        TabRowDefaults.SecondaryIndicator(
                            Modifier.tabIndicatorOffset(tabPositions[selectedTabIndex]),
                            color = AccentColor
                        )
                    }
                ) {
                    state.tabs.forEachIndexed { index, tab ->
                        val selected = index == selectedTabIndex
                        Tab(
                            selected = selected,
                            onClick = {
                                scope.launch {
                                    // animateScrollToPage is a suspend function, so it runs in the
                                    // remembered scope; once the pager settles, currentPage
                                    // changes and the highlighted tab follows.
                                    pagerState.animateScrollToPage(
                                        page = index
                                    )
                                }
                            },
                            text = {
                                val title = tab.title.asString()
                                Text(
                                    text = title,
                                    color = if (selected) AccentColor
                                    else Color.Unspecified,
                                    fontWeight = FontWeight.Medium,
                                    style = MaterialTheme.typography.labelLarge,
                                )
                            }
                        )
                    }
                }
            }

            HorizontalPager(
                state = pagerState,
                modifier = modifier.fillMaxWidth().weight(1f)
            ) { index ->
                if (pagerState.currentPage == index) {
                    // This runs during composition, so it fires each time the current page
                    // recomposes, not just once per tab switch.
                    onTabSelected(state.tabs[index].businessType)
                }
                OrderListScreen(state.tabs[index], onItemClicked, onRefresh)
            }
        }

    }
}

@Composable
fun OrderListTabScreen(
    viewModel: OrderListViewModel
) {
    // Collection pauses while the lifecycle is below STARTED and resumes with the latest state.
    val state by viewModel.getStateFlow().collectAsStateWithLifecycle()
    OrderListTabContent(
        modifier = Modifier.fillMaxSize(),
        state = state,
        onTabSelected = viewModel::onBusinessTypeSelected,
        onItemClicked = viewModel::onOrderItemClicked,
        onRefresh = viewModel::loadOrders
    )
}
