/*
 * Shows a dialog after a return-flow error, offering retry, help or close buttons. Every button
 * dismisses the dialog first. Retry and help then run the callback the caller passed in, so the
 * callback runs once the dialog is already gone.
 */
package com.norsania.norsania.ui.myaccount.orders.returnflow

import android.content.Context
import android.os.Bundle
import android.view.Window
import com.norsania.norsania.R
import com.norsania.norsania.ui.base.BaseDialog
import android.view.View

class ErrorReturnFlowConfirmationDialog(
    context: Context,
    private val onRetry: () -> Unit,
    private val onHelp: () -> Unit
) : BaseDialog(context) {

    override val layout: Int = R.layout.dialog_error_return_flow_confirmation

    override fun onCreate(savedInstanceState: Bundle?) {
        // Window features must be requested before the window's content is added, so this call has
        // to come before super.onCreate.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        super.onCreate(savedInstanceState)
    }

    override fun initView(bundle: Bundle) {

        requireViewById<View>(R.id.retryView).setOnClickListener {
            notifyRetryButtonClicked()
        }
        requireViewById<View>(R.id.helpView).setOnClickListener {
            notifyHelpButtonClicked()
        }
        requireViewById<View>(R.id.closeView).setOnClickListener {
            closeErrorDialog()
        }
    }

    private fun notifyRetryButtonClicked() {
        // Dismissing before the callback means the retry callback can show a new dialog or screen
        // without this one still on top.
        closeErrorDialog()
        onRetry()
    }

    private fun notifyHelpButtonClicked() {
        closeErrorDialog()
        onHelp()
    }

    private fun closeErrorDialog() {
        dismiss()
    }
}
