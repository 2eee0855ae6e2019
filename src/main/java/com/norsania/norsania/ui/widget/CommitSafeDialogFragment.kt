package com.norsania.norsania.ui.widget

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager

/**
 * A DialogFragment that is not shown once its manager has saved its state, where showing would
 * throw IllegalStateException.
 */
open class CommitSafeDialogFragment : DialogFragment() {
    override fun show(manager: FragmentManager, tag: String?) {
        if (!manager.isStateSaved) {
            super.show(manager, tag)
        }
    }
}
