/*
 * Describes one notification option for display; stableId hashes the code together with
 * isSelected, so toggling selection changes it.
 */
package notificationsetting

import ui.graphics.UiText

data class UINotificationSettingItemState(
    val code: String,
    val isSelected: Boolean,
    val title: UiText,
    val message: UiText? = null,
) {

    val stableId: Long
        get() = (code + isSelected).hashCode().toLong()
}
