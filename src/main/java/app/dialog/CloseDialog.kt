/*
 * Shows the non-refundable reasons layout in an untitled dialog that back presses and outside taps
 * cannot close. The close button, which calls cancel(), is its only exit.
 */
package app.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.Window
import app.binding.NonRefundableReasonsDialogBinding

/**
 *
 * @param context Context is required to create the dialog
 */

class CloseDialog(
    context: Context
) : Dialog(context) {

    private lateinit var binding: NonRefundableReasonsDialogBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must come before setContentView, as Android rejects window features requested after
        // content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE)

        setCancelable(false)
        setCanceledOnTouchOutside(false)

        binding = NonRefundableReasonsDialogBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.apply {
            closeButton.setOnClickListener {
                cancel()
            }
        }
    }
}
