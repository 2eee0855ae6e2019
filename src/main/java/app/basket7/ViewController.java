package app.basket7;

import dl0.h_2;

import basket.BasketParams;

/**
 * Binds basket parameters and handles navigation for a view.
 */
public interface ViewController {
    void bind(BasketParams basketParams);

    h_2 getRouter();

    void navigate(String str);

    void onStart();
}
