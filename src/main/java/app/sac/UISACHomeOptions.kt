/*
 * Holds the SAC option list and its animation and scrolling flags.
 */
package app.sac

data class UISACHomeOptions(
    val options: List<UISACItemOption> = emptyList(),
    val showAlphaAnimation: Boolean = false,
    val isScrolling: Boolean = false
)
