/*
 * Holds one notification option's code, texts and enabled flag.
 */
package app.notification

data class NotificationSetting(
    val code: String? = null,
    val title: String? = null,
    val description: String? = null,
    var isEnabled: Boolean = false
)
