/*
 * Describes one channel tab of the notification settings screen: its channel, title, loading and
 * selection flags, and the setting items it lists.
 */
package app.notificationsettings

import notificationsetting.UINotificationSettingItemState
import ui.graphics.UiText

data class UINotificationSettingListTabState(
    val type: NotificationChannel,
    val title: UiText,
    val isLoading: Boolean = false,
    val isSelected: Boolean = false,
    val items: List<UINotificationSettingItemState> = emptyList()
) {
    /**
     * The list state builds one default tab for each of these two channels.
     */
    enum class NotificationChannel {
        PUSH, EMAIL
    }
}
