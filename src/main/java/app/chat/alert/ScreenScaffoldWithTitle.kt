package app.chat.alert

import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

/**
 * A chat screen with a top bar holding [screenTitle] and a back arrow ([onTopAppBarBackButtonClick]),
 * and [mainContent] below it: the [ScreenScaffold] without actions.
 */
@Composable
fun screenScaffoldWithTitle(
    screenTitle: String,
    onTopAppBarBackButtonClick: () -> Unit,
    topAppBarBackgroundColor: Color = MaterialTheme.colorScheme.surface,
    mainContent: @Composable (showSnackBar: (String) -> Unit) -> Unit,
) = ScreenScaffold(
    title = screenTitle,
    onBack = onTopAppBarBackButtonClick,
    topBarColor = topAppBarBackgroundColor,
    content = mainContent,
)
