/*
 * Renders a notification settings screen as a tab row above a horizontal pager, with one lazy list
 * of setting items per tab, all driven by a view model state flow. The screen collects that state
 * and a separate error flow, then passes the state down through the content, pager and list
 * composables while user events travel back up as lambdas bound to view model methods. The tab row
 * and the pager share one PagerState: clicking a tab animates the pager, and the pager's current
 * page decides which tab is highlighted. Once a page settles, its tab type is reported to the view
 * model.
 */
package app.notifications.settings

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SecondaryTabRow
import androidx.compose.material3.Tab
import androidx.compose.material3.TabRowDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.isTraversalGroup
import androidx.compose.ui.text.font.FontWeight
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.notificationsettings.UINotificationSettingListState as NotificationSettingListState
import app.notificationsettings.UINotificationSettingListTabState
import app.notificationsettings.UINotificationSettingListTabState.NotificationChannel as Type
import app.ui.theme.ColorPalette
import app.ui.theme.spacing
import app.bottomsheet.message.MessageBottomSheet
import loader.FullScreenLoader
import notificationsettings.NotificationSettingsViewModel
import notificationsetting.NotificationSettingItem
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

@Composable
internal fun NotificationSettingsScreen(
    viewModel: NotificationSettingsViewModel,
) {
    // Collection follows the lifecycle, so the flow is only collected while the lifecycle is at
    // least STARTED; each new state recomposes the whole screen.
    val uiState by viewModel.getStateFlow().collectAsStateWithLifecycle()

    // Tab changes go to onTabChanged, and item picks go to onTabSelected with the item index and
    // its tab type.
    NotificationSettingsContent(
        modifier = Modifier.navigationBarsPadding(),
        state = uiState,
        onTabSelected = viewModel::onTabChanged,
        onItemSelected = viewModel::onTabSelected,
    )
    if (uiState.isLoading) FullScreenLoader()

    // Errors arrive on their own flow, separate from uiState, and get their own bottom sheet.
    val dialogState by viewModel.errorState.collectAsStateWithLifecycle()

    MessageBottomSheet(
        state = dialogState,
        onButtonClick = viewModel::onClickErrorButton,
        onDismissRequest = viewModel::onDismissError,
    )
    // This second sheet shows the warning carried in uiState: its main button retries, its
    // secondary button refreshes, and dismissing it clears the error state.
    MessageBottomSheet(
        state = uiState.bottomSheetWarning,
        onButtonClick = viewModel::onRetry,
        onSecondaryButtonClick = viewModel::onRefresh,
        onDismissRequest = viewModel::clearErrorState,
    )
}

@Composable
private fun NotificationSettingsContent(
    modifier: Modifier = Modifier,
    state: NotificationSettingListState,
    onTabSelected: (Type) -> Unit,
    onItemSelected: (Int, Type) -> Unit,
) {
    // pageCount is a lambda reading the latest state, so the pager follows changes in the number
    // of tabs.
    val pagerState = rememberPagerState(initialPage = 0, pageCount = { state.tabs.size })
    // Reading currentPage during composition means every page change recomposes the tab highlight
    // and the indicator.
    val selectedPage = pagerState.currentPage
    val scope = rememberCoroutineScope()

    // Marking a traversal group keeps accessibility services moving through the tabs and pager as
    // one unit.
    Scaffold(
        modifier = modifier.semantics { isTraversalGroup = true }
    ) { paddingValues ->
        NotificationTabsAndPager(
            modifier = modifier,
            paddingValues = paddingValues,
            selectedPage = selectedPage,
            pagerState = pagerState,
            state = state,
            onTabSelected = onTabSelected,
            onItemSelected = onItemSelected,
            scope = scope,
        )
    }
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun NotificationTabsAndPager(
    modifier: Modifier,
    paddingValues: PaddingValues,
    selectedPage: Int,
    pagerState: PagerState,
    state: NotificationSettingListState,
    onTabSelected: (Type) -> Unit,
    onItemSelected: (Int, Type) -> Unit,
    scope: CoroutineScope,
) {
    Column(
        modifier = modifier
            .padding(paddingValues)
            .fillMaxSize()
    ) {
        SecondaryTabRow(
            selectedTabIndex = selectedPage,
            indicator = {
                TabRowDefaults.SecondaryIndicator(
                    modifier = Modifier.tabIndicatorOffset(selectedPage),
                    color = Color(ColorPalette.getColorU0().toULong()),
                )
            },
        ) {
            notificationTabs(state, selectedPage, scope, pagerState)
        }
        // weight(1f) gives the pager all the height the Column has left under the tab row.
        HorizontalPager(
            state = pagerState,
            modifier = modifier
                .fillMaxSize()
                .weight(1f),
        ) { page ->
            PagerPage(
                pagerState = pagerState,
                onTabSelected = onTabSelected,
                state = state,
                onItemSelected = onItemSelected,
                page = page,
            )
        }
    }
}

@Composable
private fun notificationTabs(
    state: NotificationSettingListState, selected: Int, scope: CoroutineScope, pagerState: PagerState
) {
    state.tabs.forEachIndexed { index, tab ->
        val onClick = remember(scope, pagerState, index) {
            {
                scope.launch { pagerState.animateScrollToPage(index) }; Unit
            }
        }
        Tab(
            selected = selected == index,
            onClick = onClick,
            text = {
                Text(
                    text = tab.title.asString(),
                    color = if (selected == index) Color(ColorPalette.getColorU0().toULong()) else Color.Unspecified,
                    fontWeight = FontWeight.Bold,
                    style = MaterialTheme.typography.bodyMedium,
                )
            },
        )
    }
}

@Composable
private fun PagerPage(
    pagerState: PagerState,
    onTabSelected: (Type) -> Unit,
    state: NotificationSettingListState,
    onItemSelected: (Int, Type) -> Unit,
    page: Int
) {
    // Report the tab type whenever the shown page is the settled current page
    if (pagerState.settledPage == page) {
        // The effect only exists while this page is the settled page. For example, swiping from
        // page 0 to 1 removes page 0's effect and starts page 1's, which reports tabs[1].type
        // once. Returning to page 0 later reports it again.
        LaunchedEffect(page) { onTabSelected(state.tabs.get(page).type) }
    }
    val tabState: UINotificationSettingListTabState = state.tabs[page]
    SettingsLazyList(tabState, onItemSelected)
}

@Composable
private fun SettingsLazyList(
    tabState: UINotificationSettingListTabState, onItemSelected: (Int, Type) -> Unit
) {
    LazyColumn(
        modifier = Modifier
            .padding(MaterialTheme.spacing.medium)
            .fillMaxSize()
    ) {
        // Only PUSH tabs get two divider rows above their items.
        if (tabState.type == Type.PUSH) {
            item { HorizontalDivider(color = Color(ColorPalette.getColorU0().toULong())) }
            item { HorizontalDivider(color = Color(ColorPalette.getColorU0().toULong())) }
        }
        // Keys must be unique within the list, because LazyColumn rejects duplicate keys. Keying
        // by stableId keeps each row's remembered state tied to its item rather than its position.
        items(
            count = tabState.items.size,
            key = { index -> tabState.items[index].stableId }) { index ->
            SettingsListItem(tabState, onItemSelected, index)
        }
    }
}

@Composable
private fun SettingsListItem(
    tabState: UINotificationSettingListTabState,
    onItemSelected: (Int, Type) -> Unit,
    index: Int
) {
    NotificationSettingItem(
        modifier = Modifier.padding(
            vertical = MaterialTheme.spacing.medium,
        ),
        state = tabState.items[index],
        onOptionSelected = remember(onItemSelected, index, tabState) {
            {
                // Only the row index and the tab type reach the callback; the item's own state is
                // not passed.
                onItemSelected(
                    index,
                    tabState.type
                )
            }
        },
    )
    // Dividers sit only between rows. With 3 items lastIndex is 2, so rows 0 and 1 get a divider
    // and row 2 does not.
    if (index < tabState.items.lastIndex) HorizontalDivider(color = Color(ColorPalette.getColorP().toULong()))
}
