package navigation

import android.os.Bundle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import androidx.navigation.NavGraph
import androidx.navigation.NavOptions
import com.salesforce.android.smi.common.api.Result
import destination.ChatNavigator
import destination.SMIDestination
import network.state.ChatScope
import java.util.logging.Level
import java.util.logging.Logger

/**
 * Base for SMI navigators, running navigation requests on a [NavController].
 */
internal abstract class BaseNavigator(
    private val navController: NavController,
    private val lifecycleOwner: LifecycleOwner,
    private val onExit: () -> Unit,
    timeout: Long,
) : ChatNavigator {
    /**
     * Class name of this navigator, used as the logger name.
     */
    private val className = javaClass.name

    /**
     * [Logger] named after [className].
     */
    protected val logger: Logger = Logger.getLogger(className)

    /**
     * Logs every destination change of the [navController].
     */
    init {
        // A function reference is passed, so every destination change is logged for the
        // navigator's whole lifetime.
        navController.addOnDestinationChangedListener(::logNavigatedTo)
    }

    /**
     * Runs navigation requests, skipping those whose destination is already the current one.
     */
    private val navigationJob: ChatScope<Pair<SMIDestination, NavOptions?>, Result<Unit>> = ChatScope.create<Pair<SMIDestination, NavOptions?>, Result<Unit>>(timeout) {
            (destination, navOptions) ->
        /**
         * Return an empty result when the destination is already the current one
         */
        if (currentDestination != null && destination.hashCode() == currentDestination?.id) {
            // The skip compares the destination's hashCode with the current destination id, so it
            // relies on those two matching for the same screen.
            logger.log(Level.INFO, "Skipping navigation, current and destination match")
            Result.Empty
        } else {
            logger.log(Level.INFO, "Navigating to: $destination from: $currentDestination")
            // Recorded before navigating, since currentDestination changes once navigate runs.
            previousDestination = currentDestination
            // Runs inside the navigation job, so the request can still be dropped by that job's
            // timeout.
            navController.navigate(destination, navOptions)
            Result.Success(Unit)
        }
    }

    /**
     * The destination that was current before the last navigation, or null if there was none.
     */
    open var previousDestination: NavDestination? = null

    /**
     * Returns the current [NavDestination] from the [navController]
     * @return current [NavDestination]
     */
    open val currentDestination get() = navController.currentDestination

    /**
     * Returns the current [NavGraph] from the [navController]
     * @return current [NavGraph]
     */
    val graph: NavGraph
        get() = navController.graph

    /**
     * Pops the back stack of the [navController] and calls [onExit] when nothing could be popped.
     */
    fun exitIfNoBackStack() {
        // popBackStack returns false when nothing was popped, which means there is no screen left
        // to go back to.
        if (navController.popBackStack().not()) {
            onExit()
        }
    }

    /**
     * Queues a navigation to [destination] with the optional [navOptions].
     */
    protected fun navigateTo(destination: SMIDestination, navOptions: NavOptions? = null) {
        // Requests run in the lifecycle scope, so they stop when the owner is destroyed.
        navigationJob(lifecycleOwner.lifecycleScope, destination to navOptions)
    }


    /**
     * Called whenever the [navController] has navigated to a new [NavDestination].
     * Logs the current and the previous destination.
     *
     * @param navController The [NavController] that navigated.
     * @param destination The new [NavDestination].
     * @param arguments Argument bundle.
     */
    private fun logNavigatedTo(navController: NavController, destination: NavDestination, arguments: Bundle?) {
        // Reads currentDestination rather than the destination parameter, so both log the same
        // screen.
        logger.log(Level.INFO, "Navigated to: $currentDestination from: $previousDestination")
    }
}
