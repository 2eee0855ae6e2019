package messages

import android.widget.Toast
import androidx.fragment.app.Fragment

/** Short messages to the member over the current screen. */
object Messages {
    fun show(fragment: Fragment, message: String) {
        Toast.makeText(fragment.requireContext(), message, Toast.LENGTH_LONG).show()
    }
}
