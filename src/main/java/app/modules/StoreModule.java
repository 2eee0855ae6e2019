package app.modules;

import basket.BasketStatusCode;
import kg0.c_2;
import kg0.d_2;

public abstract class StoreModule implements d_2 {
    /**
     * Each call gets a new OrdersFeatureCache from ClientModule.createStore.
     */
    public static BasketStatusCode provideStore(ClientModule clientModule) {
        return (BasketStatusCode) c_2.c(clientModule.createStore());
    }
}
