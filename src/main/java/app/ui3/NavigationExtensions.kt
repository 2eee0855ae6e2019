package app.ui3

import androidx.fragment.app.Fragment
import androidx.navigation.NavDirections
import androidx.navigation.fragment.findNavController

/** Navigates from this fragment's destination by the given directions. */
fun Fragment.navigate(directions: NavDirections) = findNavController().navigate(directions)

/**
 * Navigates only when the current destination knows the action, so a second tap that comes after
 * the screen has already moved on is ignored instead of failing.
 */
fun Fragment.navigateSafe(directions: NavDirections) {
    val navController = findNavController()
    if (navController.currentDestination?.getAction(directions.actionId) != null) {
        navController.navigate(directions)
    }
}
