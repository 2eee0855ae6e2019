package app.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.annotation.StringRes
import com.norsania.norsania.ui.widget.CommitSafeDialogFragment as DialogBase
import com.norsania.br.R

/**
 * BaseDialogFragment is a base fragment class for
 * [DialogFragment] fragments
 */
open class BaseDialogFragment : DialogBase() {
    /**
     * Fragment Text resource (formatted as String)
     */
    private var messageText: String = ""
    /**
     * Title Resource (formatted as String)
     */
    private var titleText: String = ""

    /**
     * Helper method for resolving string resources in a safe way
     *
     * @param resource the string resource identifier which might be null
     * @param defaultResId the default string resource identifier when the resource is null or can't be resolved
     * @return a String
     */
    @Suppress("TooGenericExceptionCaught")
    private fun resolveString(resource: Int?, @StringRes defaultResId: Int): String {
        // A null id, or one that fails to resolve, falls back to defaultResId. That default must
        // resolve, because its getString is not caught.
        return resource?.let {
            try {
                getString(it)
            } catch (ex : Exception) {
                getString(defaultResId)
            }
        } ?: getString(defaultResId)
    }

    /**
     * Dismiss the [DialogFragment] if it has a dialog
     */
    open fun dismissIfShowing() {
        // dialog is null when the fragment is not shown as a dialog, so dismiss is only called
        // when a dialog exists.
        if (dialog != null) {
            dismiss()
        }
    }

    protected fun hasDialogWindow() = (dialog != null) && (dialog?.window != null)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Keeps this instance across configuration changes, so the resolved texts survive without
        // being read from arguments again.
        retainInstance = true
        val bundle = arguments
        if (bundle != null) {
            // getInt returns 0 for a missing key. 0 is not null, so it reaches getString, which
            // throws, and the catch then uses the default.
            messageText = resolveString(bundle.getInt(PARAM_TEXT_ID), R.string.error)
            titleText = resolveString(bundle.getInt(PARAM_TITLE_ID), R.string.msg0100500)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val rootView = inflater.inflate(R.layout.dialog_base, container, false)
        val textView = rootView.findViewById<TextView>(R.id.text)
        textView.text = messageText
        // The title goes on the dialog and not in the layout. It is skipped when there is no
        // dialog.
        dialog?.setTitle(titleText)
        return rootView
    }

    companion object {
        const val PARAM_TEXT_ID = "PARAM_TEXT_ID"
        const val PARAM_TITLE_ID = "PARAM_TITLE_ID"
    }
}
