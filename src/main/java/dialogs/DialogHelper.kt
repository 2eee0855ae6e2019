/*
 * Shows an error alert over a fragment: the given message under a fixed error title, with one
 * button that only closes the alert.
 */
package dialogs

import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import com.norsania.br.R

/** The app's plain dialogs over a fragment. */
object DialogHelper {
    fun showError(fragment: Fragment, message: String?) {
        AlertDialog.Builder(fragment.requireContext())
            .setTitle(R.string.error)
            .setMessage(message)
            .setPositiveButton(R.string.accept, null)
            .show()
    }
}
