package app.modules;

import app.orders2.OrdersFeatureCache;
import app.push.PushToggle;
import basket.BasketStatusCode;
import basket.FormAddressState;

/**
 * Both factories build a new object on every call, never a shared one.
 */
public final class ClientModule {
    public final FormAddressState createCache() {
        return new PushToggle();
    }

    public final BasketStatusCode createStore() {
        return new OrdersFeatureCache();
    }
}
