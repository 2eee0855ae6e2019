/*
 * Lays out a chat screen as a Material scaffold: a top app bar, a snackbar host and the caller's
 * content in the padded body. The scaffold owns one SnackbarHostState and a coroutine scope tied
 * to the composition. It passes the content a function that launches a snackbar on them, so the
 * content can show messages without holding either.
 */
package app.chat.alert

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import kotlinx.coroutines.launch

/**
 * A chat screen: a top bar ([topBarColor]) with [title], a back button ([navigationIcon], [onBack]) and the
 * screen's [topBarActions], over [content] on [containerColor]; the content gets a function that shows a message in the
 * screen's snackbar.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ScreenScaffold(
    title: String,
    onBack: () -> Unit,
    navigationIcon: ImageVector = Icons.AutoMirrored.Filled.ArrowBack,
    containerColor: Color = MaterialTheme.colorScheme.background,
    topBarColor: Color = MaterialTheme.colorScheme.surface,
    topBarActions: @Composable RowScope.() -> Unit = {},
    content: @Composable (showSnackBar: (String) -> Unit) -> Unit,
) {
    // remember keeps one host across recompositions; a new host each time would drop a snackbar
    // being shown.
    val snackbarHostState = remember { SnackbarHostState() }
    // The scope is cancelled when this composable leaves the composition, which also ends any
    // snackbar still showing.
    val scope = rememberCoroutineScope()
    // showSnackbar suspends until the snackbar is dismissed, so each call gets its own coroutine
    // and the function returns at once.
    val showSnackBar: (String) -> Unit = { message -> scope.launch { snackbarHostState.showSnackbar(message) } }

    Scaffold(
        topBar = {
            TopAppBar(
                title = { Text(text = title) },
                navigationIcon = {
                    IconButton(onClick = onBack) {
                        Icon(navigationIcon, contentDescription = null)
                    }
                },
                actions = topBarActions,
                colors = TopAppBarDefaults.topAppBarColors(containerColor = topBarColor),
            )
        },
        snackbarHost = { SnackbarHost(snackbarHostState) },
        containerColor = containerColor,
    ) { padding ->
        Box(modifier = Modifier.fillMaxSize().padding(padding)) {
            // The scaffold's padding keeps the content clear of the top bar.
            content(showSnackBar)
        }
    }
}
