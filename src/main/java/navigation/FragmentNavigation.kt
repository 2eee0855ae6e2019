package navigation

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.navigation.NavDirections
import androidx.navigation.fragment.findNavController
import app.ui3.navigate

/** The same move as app.ui3's navigate, under the name the screens of the later graphs use. */
fun Fragment.navigateTo(directions: NavDirections) = navigate(directions)

/** Moves to the destination or action [destinationId] of the nav graph with [args]. */
fun Fragment.navigateToDestination(destinationId: Int, args: Bundle?) =
    findNavController().navigate(destinationId, args)
