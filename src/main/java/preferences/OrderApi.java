package preferences;

import kotlin.coroutines.Continuation;

import java.util.List;

/**
 * Order operations as suspend calls keyed by a long order id.
 */
public interface OrderApi {
    Object cancelItems(List itemIds, Continuation continuation);

    Object fetchOrder(long orderId, Continuation continuation);

    Object fetchOrders(Continuation continuation);

    /**
     * Takes both an order id and the item ids to include in that order.
     */
    Object placeOrder(long orderId, List itemIds, Continuation continuation);
}
