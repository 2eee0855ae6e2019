package cart

import android.view.View

/**
 * The basket icon of an activity's action bar (CartIconPresenter): it binds the icon's view to the
 * basket's item count and opens the basket. The Hilt component gives one to every BaseActivity.
 */
interface BasketIcon {
    fun setUp(iconView: View)

    fun openCart()
}
