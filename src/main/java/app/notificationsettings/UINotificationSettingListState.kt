/*
 * Holds the notification settings screen state: the selected channel, one tab per channel (push
 * and email by default, titled from string resources) and the warning bottom sheet state.
 */
package app.notificationsettings

import app.bottomsheet.message.MessageState as NorsaniaMessageState
import app.notificationsettings.UINotificationSettingListTabState.NotificationChannel
import com.norsania.br.R
import events.BaseUiEvent
import ui.graphics.UiText

/**
 * isLoading defaults to true if any tab is loading, but only at construction; copy() passes the
 * current isLoading, so new tabs given through copy leave it unchanged unless it is set too.
 */
data class UINotificationSettingListState(
    val tabSelected: NotificationChannel = NotificationChannel.PUSH,
    val tabs: List<UINotificationSettingListTabState> = listOf(
        UINotificationSettingListTabState(
            type = NotificationChannel.PUSH,
            title = UiText.ResourceText(R.string.common_notifications)
        ),
        UINotificationSettingListTabState(
            type = NotificationChannel.EMAIL,
            title = UiText.ResourceText(R.string.common_email)
        )
    ),
    val bottomSheetWarning: NorsaniaMessageState = NorsaniaMessageState(),
    override val isLoading: Boolean = tabs.any { it.isLoading },
) : BaseUiEvent()
