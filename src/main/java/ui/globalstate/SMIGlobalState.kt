package ui.globalstate

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.navigation.NavHostController
import androidx.navigation.compose.rememberNavController
import app.config.ClientConfig
import app.config.UiEvents
import app.navigator.Navigator
import app.resources2.ExitHandler
import app.resources2.UiState
import app.theme.ColorSchemes
import com.salesforce.android.smi.ui.AddressChange
import destination.ChatNavigator
import destination.SessionEventType
import navigation.NavigationCoordinator

/**
 * Holds the state shared by the UI and delegates navigation to a coordinator.
 */
class SMIGlobalState private constructor(
    /** The navigation controller. */
    val scope: NavHostController,
    private val lifecycleOwner: LifecycleOwner,
    onBack: () -> Unit,
    val uiState: UiState,
    val uiEvents: UiEvents,
    val clientConfig: ClientConfig,
    val viewState: ColorSchemes? = null,
    val navigator: Navigator?,
    val onExit: ((ScreenContent) -> Unit)? = null,
    val exitHandler: ExitHandler?,
    val maxDepth: Int = 500
): ChatNavigator {
    
    /**
     * Built once per instance, so the coordinator's 200 ms debounce state lives as long as this
     * holder and is shared by every navigation call below.
     */
    private val engine = NavigationCoordinator(
        scope          = scope,
        onNavigateBack = onBack,
        lifecycleOwner = lifecycleOwner,
        debounceDelay  = 200L
    )

    // ── ChatNavigator ──────────────────────────────────────────────

    override fun sendMessage(message: String?) = engine.navigateToChat(message)
    override fun setMode(mode: SessionEventType) = engine.navigateByMode(mode = mode)
    
    /** Delegates to the coordinator's back handling. */
    fun start() {
        // start maps to back handling, not to any forward navigation; callers relying on the name
        // will pop the stack.
        engine.handleBack()
    }

    /** Navigates to the preview screen. */
    fun pause(url: String?) {
        engine.navigateToPreview(url = url)
    }

    /** Navigates to the given url. */
    fun resume(url: String?) {
        engine.navigateToUrl(url = url)
    }

    /** Navigates to the history. */
    fun stop() {
        engine.navigateToHistory()
    }

    /** Navigates to the summary. */
    fun destroy() {
        engine.navigateToSummary()
    }

    companion object Factory {
        /**
         * Returns null when the client is not a StateHolder, which leaves viewState and navigator
         * null rather than failing.
         */
        private fun AddressChange.toInternalClient(): StateHolder? {
            return this as? StateHolder
        }

        /**
         * Factory method for Composable environment.
         */
        @Composable
        fun rememberGlobalState(
            context: Context,
            uiClient: AddressChange,
            onExit: () -> Unit
        ): SMIGlobalState {
            
            // The controller is remembered by Compose, so it survives recomposition and stays a
            // stable key for rememberInstance.
            val scope = rememberNavController()
            val lifecycleOwner = LocalLifecycleOwner.current

            // uiClient's getters run on every recomposition, but a new SMIGlobalState is only
            // created when one of the keyed values changes identity or equality.
            return rememberInstance(
                scope = scope,
                lifecycleOwner = lifecycleOwner,
                onBack = onExit,
                uiState = uiClient.uiState(),
                uiEvents = uiClient.uiEvents(context = context),
                clientConfig = uiClient.clientConfig(context = context),
                viewState = uiClient.toInternalClient()?.viewState(),
                navigator = uiClient.toInternalClient()?.navigator(),
                onExit = uiClient.exitCallback(),
                exitHandler = uiClient.exitHandler()
            )
        }

        @Composable
        private fun rememberInstance(
            scope: NavHostController,
            lifecycleOwner: LifecycleOwner,
            onBack: () -> Unit,
            uiState: UiState,
            uiEvents: UiEvents,
            clientConfig: ClientConfig,
            viewState: ColorSchemes?,
            navigator: Navigator?,
            onExit: ((ScreenContent) -> Unit)?,
            exitHandler: ExitHandler?
        ): SMIGlobalState {
            // onBack is not a remember key, so a new exit lambda on recomposition is ignored while
            // the other keys stay equal; the instance keeps the first one it was built with.
            return remember(
                scope, lifecycleOwner, uiState, uiEvents, clientConfig,
                viewState, navigator, onExit, exitHandler
            ) {
                // maxDepth is not passed, so every instance built here uses the default of 500.
                SMIGlobalState(
                    scope = scope,
                    lifecycleOwner = lifecycleOwner,
                    onBack = onBack,
                    uiState = uiState,
                    uiEvents = uiEvents,
                    clientConfig = clientConfig,
                    viewState = viewState,
                    navigator = navigator,
                    onExit = onExit,
                    exitHandler = exitHandler
                )
            }
        }
    }
}
