package com.norsania.norsania.ui.myaccount.vouchers.activity

import android.app.Activity
import androidx.annotation.StringRes
import app.ui.mvvm.ViewBindingActivity
import kotlinx.coroutines.flow.Flow
import toolbar.ToolbarMode

/**
 * VouchersAndPromosActivity's base: a view-binding screen (ViewBindingActivity: binding, error
 * dialog, progress) under the app's action bar, in the mode the screen gives as [toolbarMode].
 */
abstract class ToolbarActivity : ViewBindingActivity() {

    /** The action bar the screen shows; a plain one unless the screen says otherwise. */
    open val toolbarMode: ToolbarMode
        get() = ToolbarMode.ACTIONBAR_SIMPLE

    override val actionBarMode: ToolbarMode
        get() = toolbarMode

    fun setToolbarTitle(@StringRes titleRes: Int) = setActionBarTitle(titleRes)

    /** Hands each non-null value that [selector] reads from [flow] to [action] while the screen is started. */
    fun <S, T : Any> observe(flow: Flow<S>, selector: (S) -> T?, action: (T) -> Unit) = flow.collectFlow(selector, action)

    /** Shows or hides the progress over [activity]. */
    fun showLoading(activity: Activity, isLoading: Boolean) = activity.setLoading(isLoading)
}
