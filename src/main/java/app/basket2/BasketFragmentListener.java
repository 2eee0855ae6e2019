/*
 * Callback that BasketHiltFragment calls on its Hilt component with the attaching BasketFragment.
 */
package app.basket2;

import com.norsania.norsania.ui.basket.BasketFragment;

public interface BasketFragmentListener {
  void onBasketAttached(BasketFragment basketFragment);
}
