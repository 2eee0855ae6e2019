/*
 * Shows an untitled error dialog that back presses and outside taps cannot close. Its retry and
 * help buttons invoke the callbacks passed in, while close invokes neither.
 */
package app.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.Window
import app.binding.DialogErrorReturnBinding

/**
 *
 * @param context Context is required to create the dialog
 */

class RetryDialog(
    context: Context,
    private val onRetry: () -> Unit,
    private val onHelp: () -> Unit
) : Dialog(context) {

    private lateinit var binding: DialogErrorReturnBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requestWindowFeature(Window.FEATURE_NO_TITLE)

        binding = DialogErrorReturnBinding.inflate(layoutInflater)
        setContentView(binding.root)

        setCancelable(false)
        setCanceledOnTouchOutside(false)

        // Called after binding is assigned, because the lateinit property would throw if listeners
        // were bound earlier.
        bindListeners()
    }

    private fun bindListeners() {
        binding.apply {
            // Retry dismisses and runs onRetry, as help runs onHelp.
            retryView.setOnClickListener {
                // Closing uses dismiss(), not cancel(), so no cancel listener fires for any
                // button.
                dismiss()
                onRetry()
            }

            helpView.setOnClickListener {
                dismiss()
                onHelp()
            }

            closeView.setOnClickListener {
                dismiss()
            }
        }
    }
}
