package dialog

import android.content.Context
import android.content.DialogInterface
import androidx.annotation.StringRes
import androidx.appcompat.app.AlertDialog

/** The app's message dialog builder: its chained calls keep the builder's type so display() ends them. */
class AppDialogBuilder(context: Context) : AlertDialog.Builder(context) {

    fun withMessage(@StringRes messageId: Int): AppDialogBuilder = apply { setMessage(messageId) }

    override fun setPositiveButton(@StringRes textId: Int, listener: DialogInterface.OnClickListener?): AppDialogBuilder =
        apply { super.setPositiveButton(textId, listener) }

    override fun setNegativeButton(@StringRes textId: Int, listener: DialogInterface.OnClickListener?): AppDialogBuilder =
        apply { super.setNegativeButton(textId, listener) }

    fun display(): AlertDialog = show()
}
