package navigation

import androidx.fragment.app.Fragment
import androidx.navigation.NavDirections
import androidx.navigation.fragment.findNavController

/** Moves a fragment's navigation host to a destination. */
object FragmentNavigator {
    fun navigate(fragment: Fragment, destination: NavDirections) {
        fragment.findNavController().navigate(destination)
    }
}
