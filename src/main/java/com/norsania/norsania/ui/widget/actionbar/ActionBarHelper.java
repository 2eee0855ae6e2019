/*
 * Sets which of two menu items, cart_option and continue_shopping_option, are visible for a given
 * ActionBarType. For the custom-view type it also replaces the action bar's title and home display
 * with a custom layout. setupActionBar dispatches on the type to a private helper, and each helper
 * sets both items' visibility, so the result never depends on their earlier state. The menu must
 * contain both items, since findItem results are used directly.
 */
package com.norsania.norsania.ui.widget.actionbar;

import android.view.Menu;

import androidx.appcompat.app.ActionBar;

import com.norsania.norsania.R;

public class ActionBarHelper {

    public static void setupActionBar(final Menu menu, ActionBar actionBar, ActionBarType aType) {
        switch (aType) {
            case ACTIONBAR_SIMPLE:
                setupActionBarSimple(menu);
                break;
            // The side-menu type shares the cart setup: the cart is shown and continue is hidden.
            case ACTIONBAR_WITH_SIDEMENU:
                setupActionBarWithCart(menu);
                break;
            case ACTIONBAR_WITH_CART:
                setupActionBarWithCart(menu);
                break;
            // The reopen-button type hides both items, which is the same result as the simple
            // type.
            case ACTIONBAR_WITH_REOPEN_BUTTON:
                setupActionBarWithButton(menu);
                break;
            case ACTIONBAR_WITH_CONTINUE_BUTTON:
                setupActionBarWithContinueButton(menu);
                break;
            case ACTIONBAR_WITH_CUSTOM_VIEW:
                setupActionBarWithCustomView(menu, actionBar);
                break;
        }
    }

    private static void setupActionBarWithCustomView(Menu menu, ActionBar actionBar) {
        menu.findItem(R.id.cart_option).setVisible(false);
        menu.findItem(R.id.continue_shopping_option).setVisible(false);

        // A null actionBar still gets the menu changes; only the custom view setup is skipped.
        if (actionBar != null) {
            // The custom layout is set and custom display turned on, while title, logo and home
            // display are turned off.
            actionBar.setCustomView(R.layout.actionbar_addresses_view);
            actionBar.setDisplayShowTitleEnabled(false);
            actionBar.setDisplayShowCustomEnabled(true);
            actionBar.setDisplayUseLogoEnabled(false);
            actionBar.setDisplayShowHomeEnabled(false);
        }
    }

    private static void setupActionBarSimple(Menu menu) {
        menu.findItem(R.id.cart_option).setVisible(false);
        menu.findItem(R.id.continue_shopping_option).setVisible(false);
    }

    private static void setupActionBarWithCart(Menu menu) {
        menu.findItem(R.id.cart_option).setVisible(true);
        menu.findItem(R.id.continue_shopping_option).setVisible(false);
    }

    private static void setupActionBarWithButton(Menu menu) {
        menu.findItem(R.id.cart_option).setVisible(false);
        menu.findItem(R.id.continue_shopping_option).setVisible(false);
    }

    private static void setupActionBarWithContinueButton(Menu menu) {
        menu.findItem(R.id.cart_option).setVisible(false);
        menu.findItem(R.id.continue_shopping_option).setVisible(true);
    }

}
