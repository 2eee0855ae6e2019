package app.modules;

import basket.FormAddressState;
import kg0.c_2;
import kg0.d_2;

public abstract class CacheModule implements d_2 {
    /**
     * Each call gets a new PushToggle from ClientModule.createCache.
     */
    public static FormAddressState provideCache(ClientModule clientModule) {
        return (FormAddressState) c_2.c(clientModule.createCache());
    }
}
