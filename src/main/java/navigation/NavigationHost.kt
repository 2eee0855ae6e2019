package navigation

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.navigation
import app.chat.options.ConversationOptionsRoute
import app.form.FormMessageRoute
import app.welrenix.WelreNixRoute
import renvenor.RenveNorRoute
import chat.feed.TelleTixRoute
import chat.feed.TelleTixViewModel
import destination.SMIDestination
import destination.SessionEventType
import dorveno.DorveNoRoute
import dorveno.asChatSharedViewModel
import transitions.NavigationTransitions
import ui.globalstate.SMIGlobalState

/**
 * Sets up and maintains the navigation graph for the application, defining screen transitions and
 * destinations. This component integrates various screens and destinations, ensuring smooth
 * navigation within the app.
 *
 * @param globalState The global state of the application, which includes necessary configurations
 *   and handlers for managing the overall app state.
 * @param destination The starting point of the navigation, defaulting to the chat interface.
 */
@Composable
internal fun NavigationHost(
    globalState: SMIGlobalState,
    destination: SMIDestination = SMIDestination.TelleTix(),
) {
    // This controller backs both the NavHost and the destination listener below.
    val navController = globalState.navController

    val maxDepth = globalState.maxDepth

    val keyboardController = LocalSoftwareKeyboardController.current

    DisposableEffect(navController, keyboardController) {
        val listener =
            NavController.OnDestinationChangedListener { _, _, _ ->
                // Hide the keyboard whenever the destination changes.
                keyboardController?.hide()
            }
        navController.addOnDestinationChangedListener(listener)
        onDispose { navController.removeOnDestinationChangedListener(listener) }
    }

    // Create TelleTixViewModel with SMIGlobalState as parameter
    val telleTixViewModel: TelleTixViewModel =
        viewModel(
            factory =
                object : ViewModelProvider.Factory {
                    // The factory ignores modelClass and always builds TelleTixViewModel, so the
                    // unchecked cast holds only while this factory serves the TelleTixViewModel
                    // request above. The instance is scoped to this composable's
                    // ViewModelStoreOwner, not to a back stack entry, so every destination below
                    // shares one feed state.
                    @Suppress("UNCHECKED_CAST")
                    override fun <T : ViewModel> create(modelClass: Class<T>): T =
                        TelleTixViewModel(globalState) as T
                },
        )

    // startDestination is a typed route, so the graph must declare a composable for its exact type
    // or the NavHost cannot resolve it.
    NavHost(
        navController = navController,
        startDestination = destination,
    ) {
        // This hides the keyboard when the entry composes. It also covers a start destination that
        // is shown without a destination change.
        composable<SMIDestination.TelleTix> {
            keyboardController?.hide()

            val navigateBack: () -> Unit = globalState::navigateBack
            val navigateToOptions: () -> Unit = globalState::navigateToOptions
            val navigateToDorveNo: (SessionEventType) -> Unit = globalState::navigateToDorveNo
            val navigateToRenveNor: (String) -> Unit = globalState::navigateToRenveNor
            val navigateToForm: (String) -> Unit = globalState::navigateToForm
            TelleTixRoute(
                backStackEntry = it,
                globalState = globalState,
                navigateBack = navigateBack,
                navigateToOptions = navigateToOptions,
                navigateToDorveNo = navigateToDorveNo,
                navigateToRenveNor = navigateToRenveNor,
                navigateToForm = navigateToForm,
                sharedViewModel = telleTixViewModel,
            )
        }

        composable<SMIDestination.Form>(
            enterTransition = { NavigationTransitions.enterTransition(maxDepth) },
            exitTransition = { NavigationTransitions.exitTransition(maxDepth) },
        ) {
            keyboardController?.hide()

            // The chat-feed callback is passed by position, so it must stay second in this
            // argument list.
            FormMessageRoute(
                backStackEntry = it,
                globalState::navigateToTelleTix,
                sharedViewModel = telleTixViewModel,
            )
        }

        composable<SMIDestination.RenveNor>(
            enterTransition = { NavigationTransitions.enterTransition(maxDepth) },
            exitTransition = { NavigationTransitions.exitTransition(maxDepth) },
        ) {
            RenveNorRoute(
                navigateToTelleTix = globalState::navigateToTelleTix,
                backStackEntry = it,
                sharedViewModel = telleTixViewModel,
            )
        }

        composable<SMIDestination.DorveNo>(
            enterTransition = { NavigationTransitions.enterTransition(maxDepth) },
            exitTransition = { NavigationTransitions.exitTransition(maxDepth) },
        ) {
            keyboardController?.hide()
            val bundle = it.arguments
            // A missing arguments bundle or "mode" key passes null to fromName.
            val mode = SessionEventType.fromName(bundle?.getString("mode"))

            DorveNoRoute(
                globalState = globalState,
                navigateBack = globalState::navigateBack,
                navigateToTelleTix = { globalState.navigateToTelleTix(null) },
                dorveNoMode = mode,
                sharedViewModel = telleTixViewModel.asChatSharedViewModel(),
            )
        }

        // Navigating to OptionsDestination lands on Options, the start of this nested graph.
        navigation<SMIDestination.OptionsDestination>(
            startDestination = SMIDestination.OptionsDestination.Options,
        ) {
            composable<SMIDestination.OptionsDestination.Options>(
                enterTransition = {
                    val sourceRouteHash =
                        initialState.destination.id

                    // No animation when coming back from the transcript viewer
                    val isReturningFromWelreNix =
                        sourceRouteHash == SMIDestination.OptionsDestination.WelreNix.hashCode()

                    if (isReturningFromWelreNix) {
                        // Returning null drops the maxDepth transition only for the return from
                        // WelreNix. Every other source still gets it.
                        null
                    } else {
                        NavigationTransitions.enterTransition(maxDepth)
                    }
                },
                exitTransition = {
                    val targetRouteHash =
                        targetState.destination.id

                    // No animation when opening the transcript viewer
                    val isNavigatingToWelreNix =
                        targetRouteHash == SMIDestination.OptionsDestination.WelreNix.hashCode()

                    if (isNavigatingToWelreNix) {
                        // Returning null drops the maxDepth transition only when opening
                        // WelreNix, matching the suppressed enter above.
                        null
                    } else {
                        NavigationTransitions.exitTransition(maxDepth)
                    }
                },
            ) {
                ConversationOptionsRoute(
                    globalState = globalState,
                    navigateToTelleTix = globalState::navigateToTelleTix,
                    navigateToWelreNix = globalState::navigateToWelreNix,
                    sharedViewModel = telleTixViewModel,
                )
            }

            composable<SMIDestination.OptionsDestination.WelreNix>(
                enterTransition = { NavigationTransitions.enterTransition(maxDepth) },
                exitTransition = { NavigationTransitions.exitTransition(maxDepth) },
            ) {
                // Going back uses navigateToOptions, which hits the one pair whose Options-side
                // transitions are suppressed.
                WelreNixRoute(globalState, globalState::navigateToOptions)
            }
        }
    }
}
