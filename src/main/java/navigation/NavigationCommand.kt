package navigation

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

// The directions classes name Navigation's NavDirections and ActionOnlyNavDirections by these names.
typealias NavigationCommand = NavDirections

typealias NavAction = ActionOnlyNavDirections
