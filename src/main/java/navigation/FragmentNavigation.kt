package navigation

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.navigation.NavDirections
import androidx.navigation.fragment.findNavController

/** Moves this fragment's nav graph on by [directions] (an action of the current destination). */
fun Fragment.navigate(directions: NavDirections) = findNavController().navigate(directions)

/** The same move as [navigate], under the name the screens of the later graphs use. */
fun Fragment.navigateTo(directions: NavDirections) = navigate(directions)

/** Moves to the destination or action [destinationId] of the nav graph with [args]. */
fun Fragment.navigateToDestination(destinationId: Int, args: Bundle?) =
    findNavController().navigate(destinationId, args)
