package navigation

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.fragment.app.Fragment
import androidx.navigation.NavDirections
import androidx.navigation.fragment.findNavController

/** Navigation the screens start: an action of the fragment's nav graph, or a link opened outside the app. */
object Navigator {
    fun navigate(fragment: Fragment, directions: NavDirections) =
        fragment.findNavController().navigate(directions)

    /** Opens [url] in the app the system picks for it (the browser when no PDF viewer is there). */
    fun openUrl(context: Context, url: Uri) =
        context.startActivity(Intent(Intent.ACTION_VIEW, url))
}
