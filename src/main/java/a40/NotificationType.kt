package a40

/** The notification settings tabs, in tab order (NotificationSettingsActivity's pager and titles). */
enum class NotificationType {
    EMAIL,
    PUSH
}
