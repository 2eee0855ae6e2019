/*
 * Groups one filter's selectable values under a string key and a displayable title.
 */
package flashsale.filter

import ui.graphics.UiText

data class FlashsaleProductFilter(
    val key: String,
    val title: UiText,
    val items: List<FlashsaleProductFilterValue>,
)
