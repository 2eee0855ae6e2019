package navigation

import androidx.lifecycle.LifecycleOwner
import androidx.navigation.NavController
import androidx.navigation.NavDestination.Companion.hasRoute
import androidx.navigation.NavOptionsBuilder
import androidx.navigation.PopUpToBuilder
import androidx.navigation.navOptions
import destination.ChatNavigator
import destination.SMIDestination
import destination.SessionEventType

/**
 * Handles the navigation between the SMI destinations.
 *
 * @param navController The [NavController] used to navigate between screens.
 * @param onExit A callback function to indicate SMI should attempt to exit.
 * @param lifecycleOwner The [LifecycleOwner] whose scope runs the navigation requests.
 * @param timeout Passed on to [BaseNavigator] for its navigation job.
 */
internal class NavigationCoordinator(
    navController: NavController,
    onExit: () -> Unit,
    lifecycleOwner: LifecycleOwner,
    timeout: Long,
) : BaseNavigator(navController, lifecycleOwner, onExit, timeout), ChatNavigator {

    /**
     * Uses [navigateTo] to navigate to the [SMIDestination.TelleTix], popping the back stack up to and including the graph.
     */
    override fun navigateToTelleTix(entryId: String?) {
        // Inclusive popping removes the graph entry too, leaving the chat feed as the only screen
        // on the back stack, so back from the feed exits.
        navigateTo(SMIDestination.TelleTix(entryId), buildNavOptions(true))
    }

    /**
     * Navigates to [SMIDestination.DorveNo] for the given [mode].
     * For [SessionEventType.ConversationStart] the back stack is popped up to the graph first.
     */
    override fun navigateToTelleTixOptions(mode: SessionEventType) {
        // The when covers every SessionEventType value, so a new value fails to compile until it
        // is handled here.
        when (mode) {
            SessionEventType.ConversationStart -> {
                // Not inclusive: the graph entry stays and everything above it is cleared before
                // pre-chat opens.
                navigateTo(SMIDestination.DorveNo(mode), buildNavOptions(false))
            }
            SessionEventType.SessionStart, SessionEventType.SubmissionReceipt -> {
                // No options, so the pre-chat screen is pushed on top and back returns to the
                // previous screen.
                navigateTo(SMIDestination.DorveNo(mode))
            }
        }
    }

    /**
     * Builds navigation options that pop the back stack up to the graph before navigation takes place.
     * @param inclusive Whether the graph entry itself is popped as well.
     * @return navigation options satisfying provided value[inclusive].
     */
    private fun buildNavOptions(inclusive: Boolean) = navOptions {
        // The navOptions builder runs at once, so graph.id is read when the options are built.
        configureNavOptions(inclusive, this)
    }

    /**
     * Configures [options] as single top, without restoring state, popping up to the graph
     * before navigation takes place.
     * @param inclusive Whether the graph entry itself is popped as well.
     */
    private fun configureNavOptions(inclusive: Boolean, options: NavOptionsBuilder) {
        options.apply {
            // Single top keeps a second request for the screen already on top from pushing a
            // duplicate copy.
            launchSingleTop = true
            restoreState = false
            // Popping is keyed to the graph id, so it reaches the bottom of the current graph
            // whichever screen is on top.
            this.popUpTo(graph.id) {
                configurePopUpTo(inclusive, this)
            }
        }
    }

    /**
     * Defines how the popUpTo action works: it pops inclusively when [inclusive] is true
     * and never saves the state of the popped entries.
     *
     * @param inclusive Whether the popUpTo target itself is popped as well.
     * @param popUpToOptions The [PopUpToBuilder] being configured.
     */
    private fun configurePopUpTo(
        inclusive: Boolean, popUpToOptions: PopUpToBuilder,
    ) {
        popUpToOptions.apply {
            this.inclusive = inclusive
            // The popped screens' state is not saved, and restoreState is false, so returning to
            // them starts fresh.
            this.saveState = false
        }
    }

    /**
     * Handles back navigation: from the attachment, form, options and transcript screens it returns
     * to the [SMIDestination.TelleTix], otherwise it exits when there is no back stack.
     */
    fun handleBack() = when {
        (currentDestination?.hasRoute<SMIDestination.RenveNor>()) == true -> navigateTo(SMIDestination.TelleTix(), buildNavOptions(true))
        (currentDestination?.hasRoute<SMIDestination.Form>()) == true -> navigateTo(SMIDestination.TelleTix(), buildNavOptions(true))
        (currentDestination?.hasRoute<SMIDestination.OptionsDestination.Options>()) == true -> navigateTo(SMIDestination.TelleTix(), buildNavOptions(true))
        (currentDestination?.hasRoute<SMIDestination.OptionsDestination.WelreNix>()) == true -> navigateTo(SMIDestination.TelleTix(), buildNavOptions(true))
        (currentDestination?.hasRoute<SMIDestination.OptionsDestination>()) == true -> navigateTo(SMIDestination.TelleTix(), buildNavOptions(true))
        else -> exitIfNoBackStack()
    }

    /**
     * Uses [navigateTo] to navigate to the [SMIDestination.RenveNor].
     */
    fun navigateToPreview(attachmentId: String?) =
        navigateTo(SMIDestination.RenveNor(attachmentId))

    /**
     * Uses [navigateTo] to navigate to the [SMIDestination.Form].
     */
    fun navigateToUrl(entryId: String?) = navigateTo(SMIDestination.Form(entryId))

    /**
     * Uses [navigateTo] to navigate to the [SMIDestination.OptionsDestination.Options].
     */
    fun navigateToHistory() = navigateTo(SMIDestination.OptionsDestination.Options)

    /**
     * Uses [navigateTo] to navigate to the [SMIDestination.OptionsDestination.WelreNix].
     */
    fun navigateToSummary() =
        navigateTo(SMIDestination.OptionsDestination.WelreNix)
}
