/*
 * Bottom sheet base that sets the dialog window to a fixed container width when not in mobile
 * mode. It also passes cancel events to an optional listener.
 */
package com.norsania.norsania.ui.base

import android.content.DialogInterface
import android.view.ViewGroup
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.norsania.norsania.R

open class BaseBottomSheet : BottomSheetDialogFragment() {

    var onDialogCancel: DialogCancel? = null

    override fun onResume() {
        super.onResume()
        // Sizing is done in onResume, when the dialog window exists; outside mobile mode the width
        // comes from the dimension and the height fills the parent.
        if (!resources.getBoolean(R.bool.mobile_mode)) {
            val dialogWidth = resources.getDimensionPixelOffset(R.dimen.general_container_width)
            this.dialog?.window?.setLayout(dialogWidth, ViewGroup.LayoutParams.MATCH_PARENT)
        }
    }

    override fun onCancel(dialog: DialogInterface) {
        onDialogCancel?.onBottomDialogCancel()
        super.onCancel(dialog)
    }

    override fun onDetach() {
        // Cleared on detach so the sheet keeps no reference to the listener after it leaves its
        // host.
        onDialogCancel = null
        super.onDetach()
    }

    interface DialogCancel {
        fun onBottomDialogCancel()
    }
}
