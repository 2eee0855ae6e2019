package orders;

import com.norsania.norsania.ui.orders.activity.OrdersActivity;

/**
 * Entry point of the activity component that fills in the members of an OrdersActivity.
 */
public interface OrdersActivityComponent {

    void inject(OrdersActivity activity);
}
