/*
 * Shows a dialog fragment whose body is a single text view and whose title is set on the dialog
 * itself, both taken from string resource ids passed as arguments. newInstance stores the ids in
 * the arguments bundle, onCreate resolves them into the text and title fields with fallbacks, and
 * onCreateView puts them on screen. Whenever arguments exist, values set on the fields beforehand
 * are overwritten in onCreate.
 */
package com.norsania.norsania.ui.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.norsania.norsania.R
import com.norsania.norsania.ui.widget.CommitSafeDialogFragment

open class DialogFragmentBase : CommitSafeDialogFragment() {

    var text = ""
    var title = ""

    /**
     * Listener that dismisses this dialog
     */
    protected var dismissDialogClickListener = View.OnClickListener {
        closeDialog()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Keeps this instance across configuration changes, so the resolved text and title fields
        // survive.
        retainInstance = true

        arguments?.let {
            // A missing key reads as 0, which getString cannot resolve, so the catch in
            // getSafeString supplies the default resource.
            text = getSafeString(it.getInt(PARAM_TEXT_ID), R.string.error)
            title = getSafeString(it.getInt(PARAM_TITLE_ID), R.string.msg0100500)
        }

    }

    /**
     * Returns defaultResId's string whenever looking up resource throws.
     */
    private fun getSafeString(resource: Int?, defaultResId: Int): String {
        var value: String? = null
        if (resource != null) {
            try {
                value = getString(resource)
            } catch (ignore: Exception) {
                value = getString(defaultResId)
            }

        }
        if (value == null) {
            value = getString(defaultResId)
        }
        return value
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {

        // Inflated with the container's layout params but not attached to it; the fragment
        // manager attaches the returned view.
        val view = inflater.inflate(R.layout.dialog_base, container, false)

        val textTextView = view.findViewById<TextView>(R.id.text)
        textTextView.text = text
        // The title goes on the dialog's own title area, not into the inflated layout.
        dialog?.setTitle(title)
        return view
    }

    open fun closeDialog() {
        if (dialog != null) {
            dismiss()
        }
    }

    /**
     * Checks whether the dialog and its window exist.

     * @return true if the dialog have a safe window
     */
    protected fun windowIsSafe(): Boolean {
        // True only when both the dialog and its window are non-null.
        return !(dialog == null || dialog?.window == null)

    }

    companion object {

        val TAG = "DialogFragmentBase"
        const val DIALOG_NAME = "dialog"
        const val DIALOG_PROGRESS = "progress"
        const val DIALOG_MATERIAL_OPTIONS = "material_buttons_options"

        const val PARAM_TITLE_ID = "PARAM_TITLE_ID"
        const val PARAM_TEXT_ID = "PARAM_TEXT_ID"


        @JvmStatic
        fun newInstance(titleId: Int, textId: Int): DialogFragmentBase {
            val fragment = DialogFragmentBase()
            val args = Bundle()
            args.putInt(PARAM_TITLE_ID, titleId)
            args.putInt(PARAM_TEXT_ID, textId)

            fragment.arguments = args

            return fragment
        }
    }


}
