/*
 * Picks the tablet or mobile user data layout based on layoutType. Whichever layout is shown
 * receives the same state, modifier and onUIActions, so both report edits through one handler.
 */
package app.ui.userdata

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.ui.layout.LayoutType
import app.ui.layout.isTablet
import user.dataform.UserDataAction
import user.dataform.UserDataFormState

@Composable
fun UserDataScreen(
    state: UserDataFormState,
    modifier: Modifier = Modifier,
    layoutType: LayoutType = LayoutType.Default,
    onUIActions: (UserDataAction) -> Unit,
) {
    if (layoutType.isTablet()) {
        UserDataTabletScreen(
            modifier = modifier,
            state = state,
            onUIActions = onUIActions,
        )
    } else {
        UserDataMobileScreen(
            modifier = modifier,
            state = state,
            onUIActions = onUIActions,
        )
    }
}
