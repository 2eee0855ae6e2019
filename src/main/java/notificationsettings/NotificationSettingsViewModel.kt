/*
 * Holds the state of the notification settings screen, which has an email tab and a push tab, each
 * a single-choice list of items. The state lives in one state holder and is exposed as a
 * StateFlow. Switching or reloading a tab runs use cases in launchBlock: the tab is marked
 * loading, then its items are replaced or an error is shown. Choosing an item changes the
 * selection at once and sends the change, and puts back the earlier selection on failure. Some
 * choices instead show a bottom-sheet message whose id is later read by onRefresh and onRetry to
 * finish the action.
 */
package notificationsettings

import app.errors.ApiError
import errorsheet.ErrorBottomSheetDelegate
import kotlinx.coroutines.flow.StateFlow
import app.bottomsheet.message.MessageState
import app.ui.mvvm.BaseMvvmViewModel
import notificationsetting.UINotificationSettingItemState as NotificationSettingItemState
import app.notifications.mapping.NotificationMapper
import notificationsettingsstate.NotificationSettingEvent
import app.notificationsettings.UINotificationSettingListState as NotificationSettingListState
import app.notificationsettings.UINotificationSettingListTabState as NotificationSettingTabState
import app.notificationsettings.UINotificationSettingListTabState.NotificationChannel
import app.notification.NotificationSetting
import notifications.usecase.GetNotificationSettingsUseCase
import notifications.usecase.GetNotificationsUseCase
import notifications.usecase.IsNotificationsEnabledUseCase
import notifications.usecase.SetNotificationPushUseCase
import notifications.usecase.SubscribeNotificationTopicsUseCase
import notifications.usecase.UpdateNotificationTokenUseCase
import result.Result2 as ApiResult
import app.ui.UiStateHolder

class NotificationSettingsViewModel(
    private val syncPushSettings: SubscribeNotificationTopicsUseCase,
    private val getPushNotificationSettings: GetNotificationSettingsUseCase,
    private val arePushNotificationsEnabled: IsNotificationsEnabledUseCase,
    private val setPushNotificationSettings: SetNotificationPushUseCase,
    private val getEmailNotificationsSettings: GetNotificationsUseCase,
    private val setEmailNotificationsSettings: UpdateNotificationTokenUseCase,
    private val mapper: NotificationMapper,
    private val errorDelegate: ErrorBottomSheetDelegate,
) : BaseMvvmViewModel(), ErrorBottomSheetDelegate by errorDelegate {

    /**
     * Every getter below reads this holder's current value, so a getter called right after
     * updateState already sees the update.
     */
    private val stateHolder: UiStateHolder<NotificationSettingListState> =
        UiStateHolder(NotificationSettingListState())

    fun getStateFlow(): StateFlow<NotificationSettingListState> = stateHolder.state

    fun updateState(state: NotificationSettingListState.() -> NotificationSettingListState) {
        stateHolder.updateState(state)
    }

    fun getSelectedTab(): NotificationChannel = getStateFlow().value.tabSelected

    fun getTabs(): List<NotificationSettingTabState> = getStateFlow().value.tabs

    /**
     * Finds the tab by its type, not its position, and yields an empty list when no email tab
     * exists.
     */
    fun getEmailItems(): List<NotificationSettingItemState> {
        return getTabs().find { it.type == NotificationChannel.EMAIL }?.items ?: emptyList()
    }

    fun getPushItems(): List<NotificationSettingItemState> {
        return getTabs().find { it.type == NotificationChannel.PUSH }?.items ?: emptyList()
    }

    fun getStatus(): MessageState = getStateFlow().value.bottomSheetWarning

    fun onTabSelected(index: Int, tab: NotificationChannel) {
        // The last item of a tab opens the deactivation dialog instead of being selected directly
        if (isTabSelectedIndex(index, tab)) {
            updateState { updateTabTitle(tab = tab) }
            return
        }

        when (tab) {
            NotificationChannel.PUSH -> {
                // This branch runs only for indexes other than the last. If the push tab's last
                // item is selected while system notifications are off, the activate-notifications
                // message is shown and nothing is sent.
                if (getPushItems().last().isSelected && !arePushNotificationsEnabled.isEnabled()) {
                    updateState { updateHeader() }
                } else {
                    selectPushItem(index)
                }
            }

            NotificationChannel.EMAIL -> selectEmailItem(index)
        }
    }

    private fun isTabSelectedIndex(index: Int, tab: NotificationChannel): Boolean {
        return when (tab) {
            NotificationChannel.PUSH -> getPushItems().lastIndex == index
            NotificationChannel.EMAIL -> getEmailItems().lastIndex == index
        }
    }

    fun onTabChanged(tab: NotificationChannel) {
        // Choosing the tab that is already shown does nothing, so it triggers no second load.
        if (getSelectedTab() == tab) return
        updateState { updateSelectedTab(tab) }
        reloadSelectedTab()
    }

    fun onReload() = reloadSelectedTab()

    fun onRefresh() {
        // This hides the sheet but keeps its message, so the messageId read next still names the
        // message that was confirmed.
        clearErrorState()
        // The message id tells which tab's last item the confirmed dialog was about
        when (getStatus().messageId) {
            // For example, with three push items lastIndex is 2, so selectPushItem(2) sends the
            // change for the last push item.
            1 -> {
                selectPushItem(getPushItems().lastIndex)
            }

            2 -> {
                selectEmailItem(getEmailItems().lastIndex)
            }
        }
    }

    fun onRetry() {
        clearErrorState()
        when (getStatus().messageId) {
            // Of the message ids, only 3 leads to an action here; any other id just leaves the
            // sheet hidden.
            3 -> {
                emitDefaultEvent()
            }
        }
    }

    fun onRefreshTab() {
        reloadSelectedTab()
    }

    fun clearErrorState() {
        updateState { resetErrorState() }
    }

    private fun NotificationSettingListState.updateSelectedTab(tab: NotificationChannel) =
        this.copy(tabSelected = tab)

    private fun NotificationSettingListState.updateTabTitle(tab: NotificationChannel) = this.copy(
        bottomSheetWarning = mapper.createDeactivateDialog(tab),
    )

    private fun NotificationSettingListState.updateHeader() = this.copy(
        bottomSheetWarning = mapper.createActivateSystemNotificationsDialog(),
    )

    private fun NotificationSettingListState.resetErrorState() = this.copy(
        bottomSheetWarning = bottomSheetWarning.run {
            // Only the visible flag changes, and the rest of the message state is kept.
            copy(bottomSheetState = bottomSheetState.copy(visible = false))
        },
    )

    private fun setTabLoading(selectedTab: NotificationChannel, isLoading: Boolean) {
        updateState {
            // Sets the flag only on the tab whose type matches and returns every other tab
            // unchanged.
            this.copy(tabs = getTabs().map {
                if (it.type != selectedTab) return@map it
                it.copy(isLoading = isLoading)
            })
        }
    }

    private fun selectTabIndex(selectedTab: NotificationChannel, selectedIndex: Int) {
        updateState {
            this.copy(tabs = tabs.map { tab ->
                if (tab.type != selectedTab) return@map tab
                // Rebuilds the tab's items so that exactly one index is selected. For example,
                // with items [A, B, C] and selectedIndex 1, the flags become [false, true, false].
                // An index of -1 clears all three.
                val updatedItems = when (selectedTab) {
                    NotificationChannel.PUSH -> getPushItems()
                    NotificationChannel.EMAIL -> getEmailItems()
                }.mapIndexed { index, item ->
                    item.copy(isSelected = index == selectedIndex)
                }
                tab.copy(items = updatedItems)
            })
        }
    }


    private fun setTabItems(selectedTab: NotificationChannel, list: List<NotificationSetting>) {
        updateState {
            this.copy(tabs = tabs.map { tab ->
                if (tab.type != selectedTab) return@map tab
                // Replaces the whole item list of the matching tab with the mapped settings, so
                // the local selection is dropped.
                tab.copy(items = mapper.toItems(list))
            })
        }
    }

    private fun reloadSelectedTab() {
        when (getSelectedTab()) {
            NotificationChannel.PUSH -> syncAndLoadPushSettings()
            NotificationChannel.EMAIL -> loadEmailSettings()
        }
    }

    private fun loadEmailSettings() {
        loadTab(NotificationChannel.EMAIL) { getEmailNotificationsSettings() }
    }

    private fun syncAndLoadPushSettings() {
        loadTab(NotificationChannel.PUSH) {
            // Sends the push items as they are now, then fetches the push settings, and the
            // fetched list replaces them in loadTab.
            syncPushSettings(mapper.toPushDtos(getPushItems()))
            getPushNotificationSettings()
        }
    }

    private fun loadTab(
        tab: NotificationChannel,
        block: suspend () -> ApiResult<List<NotificationSetting>>,
    ) {
        launchBlock {
            // The loading flag is set before the call and cleared in both branches. On success the
            // flag is cleared before the new items are written.
            setTabLoading(tab, true)
            block().fold(
                success = {
                    setTabLoading(tab, false)
                    setTabItems(tab, it)
                },
                failure = {
                    setTabLoading(tab, false)
                    showError(it)
                },
            )
        }
    }

    private fun emitDefaultEvent() = dispatchEvent(NotificationSettingEvent.Default)

    private fun selectEmailItem(selectedIndex: Int) {
        // The index and the item are both read before selectItem changes the state, so the item's
        // isSelected is its old value. indexOfFirst returns -1 when nothing was selected.
        selectItem(
            selectedIndex = selectedIndex,
            lastSelectedIndex = getEmailItems().indexOfFirst { it.isSelected },
            selectedItem = getEmailItems()[selectedIndex],
            tab = NotificationChannel.EMAIL,
        ) { code, checked ->
            setEmailNotificationsSettings(code, checked)
        }
    }

    private fun selectPushItem(selectedIndex: Int) {
        // Same flow as the email tab, but it goes through the push use case with the item's code
        // and the negated old flag.
        selectItem(
            selectedIndex = selectedIndex,
            lastSelectedIndex = getPushItems().indexOfFirst { it.isSelected },
            selectedItem = getPushItems()[selectedIndex],
            tab = NotificationChannel.PUSH,
        ) { code, enable ->
            setPushNotificationSettings(code, enable)
        }
    }

    // Selects the item right away and restores the previous selection if the update fails
    private fun selectItem(
        selectedIndex: Int,
        lastSelectedIndex: Int,
        selectedItem: NotificationSettingItemState,
        tab: NotificationChannel,
        block: suspend (String, Boolean) -> ApiResult<*>,
    ) {
        // The selection is shown before the request runs, so the UI does not wait for the network.
        selectTabIndex(tab, selectedIndex)

        launchBlock {
            // The flag sent is the inverse of the item's state before selection. For example, an
            // unselected item sends true. Only a failure restores lastSelectedIndex, and success
            // leaves the new selection as it is.
            block(selectedItem.code, !selectedItem.isSelected).onFailure {
                selectTabIndex(tab, lastSelectedIndex)
            }
        }
    }

}
