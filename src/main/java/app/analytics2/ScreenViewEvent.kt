/*
 * Sealed base holding the screen view fields; subclasses must share its package and module,
 * pagePath defaults to "" and visibility to "private".
 */
package app.analytics2

import com.norsania.core.model.enums.BusinessType

sealed class ScreenViewEvent(
    val businessType: BusinessType,
    val screenName: String?,
    val category: String? = null,
    val action: String? = null,
    val label: String? = null,
    val pagePath: String? = "",
    val visibility: String? = "private"
)
