/*
 * Contract that binds basket params, exposes a router flow, navigates and starts.
 */
package app.basket7;

import kotlinx.coroutines.flow.Flow;

import basket.BasketParams;

public interface ViewController {
    void bind(BasketParams basketParams);

    Flow getRouter();

    void navigate(String str);

    void onStart();
}
