package com.norsania.norsania.ui.myaccount.notificationcenter

import androidx.annotation.StringRes
import com.norsania.norsania.ui.base.BaseActivity
import toolbar.ToolbarMode

/**
 * The base of NotificationSettingsActivity: the screen's header style (its action bar mode) and
 * header title.
 */
abstract class BaseNotificationActivity : BaseActivity() {

    /** The header's mode; null keeps BaseActivity's. */
    open val headerStyle: ToolbarMode? get() = null

    override val actionBarMode: ToolbarMode
        get() = headerStyle ?: super.actionBarMode

    fun setHeaderTitle(@StringRes title: Int) {
        setActionBarTitle(title)
    }
}
