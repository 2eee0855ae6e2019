/*
 * Converts between notification setting records and the item states of a settings list, and builds
 * the warning bottom-sheet messages for turning notifications on or off. toItems and toPushDtos go
 * in opposite directions, but the way back keeps only each item's code and selection flag. Each
 * dialog builder returns a MessageState whose messageId tells the dialog kinds apart: 3 for
 * activating system notifications, and 1 or 2 for deactivating push or e-mail. The class holds no
 * state, so its methods can be called in any order.
 */
package app.notifications.mapping

import app.bottomsheet.message.MessageState
import app.buttons.ButtonOptions
import app.buttons.ButtonState
import app.notification.NotificationSetting
import app.notificationsettings.UINotificationSettingListTabState.NotificationChannel as NotificationChannel2
import bottomsheet.AppBottomSheetState as BottomSheetState
import com.norsania.br.R
import notificationsetting.UINotificationSettingItemState as NotificationSettingItemState
import ui.graphics.Icon
import ui.graphics.UiText

class NotificationMapper() {



    fun toItems(
        from: List<NotificationSetting>
    ): List<NotificationSettingItemState> {
        // A null code or title becomes an empty string, while a null description stays null
        // instead of becoming empty text.
        return from.map {
            NotificationSettingItemState(
                code = it.code ?: "",
                isSelected = it.isEnabled,
                title = UiText.LiteralText(it.title ?: ""),
                message = it.description?.let { it1 -> UiText.LiteralText(it1) },
            )
        }
    }

    fun createActivateSystemNotificationsDialog() : MessageState {
        // The primary button carries the settings label and the secondary button the not-now
        // label, styled as Secondary.
        return MessageState(
            // Dialog type 3: activate system notifications
            messageId = 3,
            message = UiText.ResourceText(R.string.alerts_activate_system_notifications_body),
            bottomSheetState = BottomSheetState(
                visible = true,
                icon = Icon.DrawableIcon(drawableRes = R.drawable.ic_warning_error),
                title = UiText.ResourceText(R.string.alerts_activate_system_notifications_title),
                button = ButtonState(
                    title = UiText.ResourceText(R.string.common_settings),
                ),
                secondaryButton = ButtonState(
                    title = UiText.ResourceText(R.string.cta_not_now),
                    type = ButtonOptions.Secondary
                )
            )
        )
    }

    fun createDeactivateDialog(tab: NotificationChannel2): MessageState {
        // Both whens are expressions with no else branch, so a new channel value will not compile
        // until it is handled here.
        val description = when (tab) {
            NotificationChannel2.PUSH -> R.string.alerts_deactivate_mobile_notifications_body
            NotificationChannel2.EMAIL -> R.string.alerts_deactivate_email_notifications_body
        }

        // Dialog type 1 deactivates push, type 2 deactivates e-mail notifications
        val type = when (tab) {
            NotificationChannel2.PUSH -> 1
            NotificationChannel2.EMAIL -> 2
        }

        // The cancel text sits on the primary button and deactivation on the Secondary one; for
        // EMAIL this yields messageId 2 with the e-mail body text.
        return MessageState(
            messageId = type,
            message = UiText.ResourceText(description),
            bottomSheetState = BottomSheetState(
                visible = true,
                icon = Icon.DrawableIcon(drawableRes = R.drawable.ic_warning_error),
                title = UiText.ResourceText(R.string.alerts_deactivate_notifications_title),
                button = ButtonState(
                    title = UiText.ResourceText(R.string.account_notification_disable_push_cancel),
                ),
                secondaryButton = ButtonState(
                    title = UiText.ResourceText(R.string.common_deactivate),
                    type = ButtonOptions.Secondary
                )
            )
        )
    }

    fun toPushDtos(
        pushItems: List<NotificationSettingItemState>
    ): List<NotificationSetting> {
        // Title and description are not passed back, only the code and whether the item is
        // selected.
        return pushItems.map {
            NotificationSetting(
                code = it.code,
                isEnabled = it.isSelected
            )
        }
    }
}
