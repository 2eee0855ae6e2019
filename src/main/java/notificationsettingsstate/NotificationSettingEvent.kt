package notificationsettingsstate

import events.UiEvent

/**
 * Events of the notification settings screen: Default is sent after a setting was saved, so the
 * screen simply keeps showing the list.
 */
sealed class NotificationSettingEvent : UiEvent {
    data object Default : NotificationSettingEvent()
}
