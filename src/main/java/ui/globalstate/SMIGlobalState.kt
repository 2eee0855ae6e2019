/*
 * Bundles the chat UI's shared objects into one instance per composition and sends every
 * navigation request to a single NavigationCoordinator. rememberGlobalState gathers the nav
 * controller and lifecycle owner from the composition. It takes the config, core client, session
 * and optional extras from the UIClient. rememberInstance then caches the built SMIGlobalState
 * with remember. The constructor creates the coordinator once, so all navigation methods share it;
 * onBack becomes the coordinator's exit callback, while the onExit field keeps the UIClient's
 * pre-chat field transform.
 */
package ui.globalstate

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.navigation.NavHostController
import androidx.navigation.compose.rememberNavController
import api.ConversationSession
import app.navigator.Navigator
import app.resources2.ChatConfig
import app.resources2.ExitHandler
import app.theme.SMIColorSchemes
import com.salesforce.android.smi.core.CoreClient
import com.salesforce.android.smi.network.data.domain.prechat.PreChatField
import com.salesforce.android.smi.ui.UIClient
import destination.ChatNavigator
import destination.SessionEventType
import navigation.NavigationCoordinator

/**
 * Holds the state shared by the UI and delegates navigation to a coordinator.
 */
class SMIGlobalState private constructor(
    /** The navigation controller. */
    val navController: NavHostController,
    private val lifecycleOwner: LifecycleOwner,
    onBack: () -> Unit,
    internal val config: ChatConfig,
    val coreClient: CoreClient,
    val session: ConversationSession,
    internal val colors: SMIColorSchemes? = null,
    val navigator: Navigator?,
    val onExit: ((List<PreChatField>) -> List<PreChatField>)? = null,
    val exitHandler: ExitHandler?,
    val maxDepth: Int = 500
): ChatNavigator {
    
    /**
     * Built once per instance from the same navController and lifecycleOwner the class holds, with
     * onBack as its exit callback and a fixed timeout of 200L; every navigation method below goes
     * through this one coordinator.
     */
    private val engine = NavigationCoordinator(
        navController  = navController,
        onExit         = onBack,
        lifecycleOwner = lifecycleOwner,
        timeout        = 200L
    )

    // ── ChatNavigator ──────────────────────────────────────────────

    override fun navigateToTelleTix(chatId: String?) = engine.navigateToTelleTix(chatId)
    /**
     * Both ChatNavigator overrides pass their arguments straight through, so a null chatId reaches
     * the coordinator unchecked.
     */
    override fun navigateToTelleTixOptions(mode: SessionEventType) = engine.navigateToTelleTixOptions(mode = mode)

    /** Opens the pre-chat form in the given mode (the coordinator's navigateToTelleTixOptions). */
    fun navigateToDorveNo(mode: SessionEventType) = navigateToTelleTixOptions(mode)
    
    /** Delegates to the coordinator's back handling. */
    fun navigateBack() {
        // Returns nothing; what happens when there is nothing left to go back to is up to the
        // coordinator, which holds onBack as its exit callback.
        engine.handleBack()
    }

    /** Navigates to the preview screen. */
    fun navigateToRenveNor(attachmentId: String?) {
        // attachmentId is forwarded unchanged, null included.
        engine.navigateToPreview(attachmentId = attachmentId)
    }

    /** Navigates to the form of the given entry. */
    fun navigateToForm(entryId: String?) {
        // The entry id goes to the coordinator's navigateToUrl as entryId, unchanged and possibly
        // null.
        engine.navigateToUrl(entryId = entryId)
    }

    /** Navigates to the conversation options. */
    fun navigateToOptions() {
        // Calls the coordinator's history route; no argument is passed, so nothing from this state
        // selects the target.
        engine.navigateToHistory()
    }

    /** Navigates to the transcript. */
    fun navigateToWelreNix() {
        // Calls the coordinator's summary route, also with no arguments.
        engine.navigateToSummary()
    }

    /**
     * Because the constructor is private, these functions are the only way to create an instance.
     */
    companion object Factory {
        /**
         * Returns null when the client is not a StateHolder, which leaves colors and navigator
         * null rather than failing.
         */
        private fun UIClient.toInternalClient(): StateHolder? {
            // The safe cast yields null for any UIClient that does not implement StateHolder.
            return this as? StateHolder
        }

        /**
         * Factory method for Composable environment.
         */
        @Composable
        internal fun rememberGlobalState(
            context: Context,
            uiClient: UIClient,
            onExit: () -> Unit
        ): SMIGlobalState {
            
            // rememberNavController returns the same controller across recompositions, which keeps
            // that remember key stable.
            val navController = rememberNavController()
            val lifecycleOwner = LocalLifecycleOwner.current

            // Every argument, including the createBridge and createSession calls, is evaluated on
            // each recomposition; rememberInstance decides whether a new instance is built.
            return rememberInstance(
                navController = navController,
                lifecycleOwner = lifecycleOwner,
                onBack = onExit,
                config = uiClient.config,
                coreClient = uiClient.createBridge(context = context),
                session = uiClient.createSession(context = context),
                colors = uiClient.toInternalClient()?.colors(),
                navigator = uiClient.toInternalClient()?.navigator(),
                onExit = uiClient.onExit,
                exitHandler = uiClient.exitHandler
            )
        }

        @Composable
        private fun rememberInstance(
            navController: NavHostController,
            lifecycleOwner: LifecycleOwner,
            onBack: () -> Unit,
            config: ChatConfig,
            coreClient: CoreClient,
            session: ConversationSession,
            colors: SMIColorSchemes?,
            navigator: Navigator?,
            onExit: ((List<PreChatField>) -> List<PreChatField>)?,
            exitHandler: ExitHandler?
        ): SMIGlobalState {
            // The cached instance is reused only while all nine keys equal their previous values;
            // onBack is not a key, so a changed onBack lambda alone keeps the instance built with
            // the earlier one.
            return remember(
                navController, lifecycleOwner, config, coreClient, session,
                colors, navigator, onExit, exitHandler
            ) {
                // maxDepth is not passed, so it stays at its default of 500.
                SMIGlobalState(
                    navController = navController,
                    lifecycleOwner = lifecycleOwner,
                    onBack = onBack,
                    config = config,
                    coreClient = coreClient,
                    session = session,
                    colors = colors,
                    navigator = navigator,
                    onExit = onExit,
                    exitHandler = exitHandler
                )
            }
        }
    }
}
