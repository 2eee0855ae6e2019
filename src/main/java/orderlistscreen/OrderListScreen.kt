/*
 * Collects the view model's state only while the lifecycle is at least started and passes it to
 * the shared OrderListScreen composable, routing row clicks and refreshes back to the view model.
 */
package orderlistscreen

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import orderlist.OrderListViewModel

/** OrderListActivity's content: the order list of the view model's state. */
@Composable
fun OrderListScreen(viewModel: OrderListViewModel) {
    val state by viewModel.getStateFlow().collectAsStateWithLifecycle()
    app.orderlist.screens.OrderListScreen(
        state = state,
        onItemClicked = viewModel::onOrderClicked,
        onRefresh = viewModel::onRefresh
    )
}
