/*
 * Dialog fragment base that meets BaseView with fixed answers. It always reports portrait and
 * mobile mode, ignores every dialog, error and progress request, and declines to handle
 * exceptions. Subclasses override only the parts they need.
 */
package com.norsania.norsania.ui.base

import android.view.View
import com.norsania.norsania.presentation.BaseView
import com.norsania.norsania.ui.widget.CommitSafeDialogFragment

open class BaseDialogFragment : CommitSafeDialogFragment(), BaseView {

    /**
     * Hard-coded true whatever the device, unlike BaseBottomSheet, which reads the mobile_mode
     * resource.
     */
    override fun isPortraitMode(): Boolean {
        return true
    }

    override fun isMobileMode(): Boolean {
        return true
    }

    /**
     * No-op, so a presenter that calls dialog methods on this view shows nothing.
     */
    override fun showDialogFragmentSimple(titleId: Int, textId: Int, idButtonText: Int, onClickListener: View.OnClickListener?) {
        // Empty
    }

    override fun showDialogFragmentSimple(titleId: Int, textId: Int, idButtonText: Int, onClickListener: View.OnClickListener?, textToSuffix: String?) {
        // Empty
    }

    override fun showDialogFragmentOptions(idTitle: Int, idText: Int, idPositiveButtonText: Int, idNegativeButtonText: Int, positiveCallback: View.OnClickListener?, negativeTextCallback: View.OnClickListener?) {
        // Empty
    }

    override fun showErrorMessageByCode(code: Int) {
        // Empty
    }

    override fun showProgressDialog() {
        // Empty
    }

    override fun dismissProgressDialog() {
        // Empty
    }

    /**
     * Returning false reports that the exception was not handled here.
     */
    override fun onException(ex: Exception?): Boolean {
        return false
    }
}
