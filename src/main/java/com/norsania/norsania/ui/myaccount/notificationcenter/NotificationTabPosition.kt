/*
 * Tab order for the notification settings pager; ordinals serve as page positions.
 */
package com.norsania.norsania.ui.myaccount.notificationcenter

enum class NotificationTabPosition {
    PUSH,
    EMAIL
}
