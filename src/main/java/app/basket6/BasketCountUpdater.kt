/*
 * Feeds each item count collected from a basket flow into the presenter's icon state as numItems.
 */
package app.basket6

import kotlinx.coroutines.flow.FlowCollector

class BasketCountUpdater(private val presenter: BasketPresenter) : FlowCollector<Int> {

    override suspend fun emit(value: Int) {
        updateBasketCount(value)
    }

    suspend fun updateBasketCount(count: Int) {
        presenter.renderState { it.copy(numItems = count) }
    }

}
