package dialogs

import android.content.Context
import androidx.appcompat.app.AlertDialog

/**
 * A list dialog under a title: a tap on an option dismisses it and passes the option's index on.
 */
class OptionsDialog(
    private val context: Context,
    private val title: CharSequence,
    private val options: List<CharSequence>,
    private val onOptionSelected: (Int) -> Unit
) {

    fun show() {
        AlertDialog.Builder(context)
            .setTitle(title)
            .setItems(options.toTypedArray()) { dialog, which ->
                dialog.dismiss()
                onOptionSelected(which)
            }
            .show()
    }
}
