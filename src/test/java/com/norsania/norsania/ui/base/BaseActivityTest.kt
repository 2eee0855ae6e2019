/*
 * Checks which basket items BaseActivity's options menu shows for each toolbar mode, using a bare
 * subclass.
 */
package com.norsania.norsania.ui.base

import android.os.Bundle
import androidx.appcompat.view.menu.MenuBuilder
import com.norsania.norsania.R
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import toolbar.ToolbarMode

/** The toolbar's basket item follows the screen's toolbar mode. */
@RunWith(RobolectricTestRunner::class)
class BaseActivityTest {

    class Screen : BaseActivity() {
        override fun onCreate(savedInstanceState: Bundle?) {
            // The theme is set before super.onCreate, as AppCompat screens need an AppCompat theme
            // when created.
            setTheme(R.style.Theme_AppCompat_Light)
            super.onCreate(savedInstanceState)
        }
    }

    @Test
    fun theBasketShowsOnlyInTheCartToolbarAndNoMenuWithoutAToolbar() {
        val activity = Robolectric.buildActivity(Screen::class.java).setup().get()
        // Builds a new menu on each call, so each check sees the menu as onCreateOptionsMenu makes
        // it for the current mode.
        val menu = { MenuBuilder(activity).also { activity.onCreateOptionsMenu(it) } }
        assertFalse(menu().findItem(R.id.cart_option).isVisible)

        activity.setActionBarType(ToolbarMode.ACTIONBAR_WITH_CART)
        assertTrue(menu().findItem(R.id.cart_option).isVisible)
        assertFalse(menu().findItem(R.id.continue_shopping_option).isVisible)

        activity.setActionBarType(ToolbarMode.NONE)
        // With NONE the cart item is absent from the menu, not merely hidden.
        assertNull(menu().findItem(R.id.cart_option))
    }
}
