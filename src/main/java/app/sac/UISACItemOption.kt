/*
 * Describes one SAC menu entry by type and resource IDs; unless overridden it has a black rounded
 * background, a white title, and is enabled and clickable.
 */
package app.sac

import com.norsania.br.R

data class UISACItemOption(
    val type: ItemType,
    val background: Int = R.drawable.background_black_rounded_corners,
    val title: Int,
    val titleColor: Int = R.color.white,
    val icon: Int,
    val isEnabledView: Boolean = true,
    val clickable: Boolean = true
) {
    enum class ItemType {
        CHAT,
        HELP,
        PROMOTIONS,
        ORDERS,
        DOUBTS,
        RETURN,
        PURCHASE
    }
}
