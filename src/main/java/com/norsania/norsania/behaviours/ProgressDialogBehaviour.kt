package com.norsania.norsania.behaviours

import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import com.norsania.norsania.ui.dialogs.DialogFragmentProgress

/**
 * A screen that shows a blocking progress dialog: the screen gives the fragment manager, the
 * dialog and its lifecycle; the dialog is shown only while the screen is at least started (a
 * fragment transaction after its state is saved would throw) and only once at a time.
 */
interface ProgressDialogBehaviour {
    var progressDialogFragmentManager: FragmentManager
    var progressDialog: DialogFragmentProgress
    var progressDialogLifecycle: Lifecycle

    fun showProgressDialog() {
        if (progressDialog.isAdded) return
        if (!progressDialogLifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) return
        progressDialog.show(progressDialogFragmentManager, PROGRESS_DIALOG_TAG)
    }

    fun dismissProgressDialog() {
        if (progressDialog.isAdded) progressDialog.dismissAllowingStateLoss()
    }

    companion object {
        const val PROGRESS_DIALOG_TAG = "progress_dialog"
    }
}
