/*
 * The menu and action bar layouts that ActionBarHelper.setupActionBar can apply.
 */
package com.norsania.norsania.ui.widget.actionbar;

public enum ActionBarType {
    ACTIONBAR_SIMPLE,
    ACTIONBAR_WITH_CART,
    ACTIONBAR_WITH_SIDEMENU,
    ACTIONBAR_WITH_REOPEN_BUTTON,
    ACTIONBAR_WITH_CONTINUE_BUTTON,
    ACTIONBAR_WITH_CUSTOM_VIEW
}
