/*
 * Builds the in-app messaging UI as a chain of nested Composables that all receive the same
 * SMIGlobalState. The theme takes colors and navigator from the state. Inside it, a custom
 * UriHandler is provided, then the global state, then the exit handler. NavigationHost sits
 * innermost, so every provided value is visible to the screens it hosts.
 */
package ui.globalstate

import alert.LocalExitHandler
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalUriHandler
import com.salesforce.android.smi.ui.UIClient
import destination.LocalGlobalState
import filehelpers.openCustomTab
import navigation.InternalUriHandler
import navigation.NavigationHost
import java.net.URL
import app.resources2.BrowserMode
import smi.ui.theme.DorveNoTheme

/**
 * Root Composable of the in-app messaging UI. The global state is created from the
 * UI client unless one is passed in.
 */
@Composable
internal fun MessagingInAppContent(

    uiClient: UIClient,
    onExit: () -> Unit,
    state: SMIGlobalState =
        SMIGlobalState.rememberGlobalState(
            context = LocalContext.current,
            uiClient = uiClient,
            onExit = onExit
        )
) {
    DorveNoTheme(
        colors = state.colors,
        navigator = state.navigator
    )
    {
        CustomTabContent(state)
    }
}

/**
 * Replaces the UriHandler with one that follows the browser mode of the UI state
 * and can open links in a custom tab.
 */
@Composable
private fun CustomTabContent(
    state: SMIGlobalState
) {
    val context = LocalContext.current

    // The browser mode is read from the state's config on every composition, so the handler
    // follows the current mode.
    val actualBrowserMode: BrowserMode = state.config.browserMode

    // The outer handler is captured before it is replaced, so InternalUriHandler can still
    // delegate to it.
    val actualUriHandler = LocalUriHandler.current

    // Remembered per context, so recomposition keeps the same lambda until the context changes.
    val inAppUriHandler: (URL) -> Unit =

        remember(context) {

            { url: URL ->

                context.openCustomTab(url)
            }
        }

    CompositionLocalProvider(
        LocalUriHandler
                provides InternalUriHandler(
            urlDisplayMode = actualBrowserMode,
            defaultUriHandler = actualUriHandler,
            openCustomTab = inAppUriHandler,
        )
    ) {
        ThemeContent(state)
    }
}

@Composable
private fun ThemeContent(
    state: SMIGlobalState
) {
    CompositionLocalProvider(
        LocalGlobalState provides state
    ) {
        NavigationContent(state)
    }
}

@Composable
private fun NavigationContent(
    state: SMIGlobalState
) {
    CompositionLocalProvider(
        LocalExitHandler provides state.exitHandler
    ) {
        ConfigBanner(state)
    }
}

@Composable
private fun ConfigBanner(
    state: SMIGlobalState
) {
    // ConfigBanner adds nothing of its own and only forwards the state to NavigationHost.
    NavigationHost(state)
}
