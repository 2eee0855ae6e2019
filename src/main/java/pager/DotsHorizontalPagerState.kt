package pager

/**
 * Settings for DotsHorizontalPager; initialPage is used only when the pager state is first
 * remembered.
 */
data class DotsHorizontalPagerState(
    val initialPage: Int = 0,
    val count: Int,
    val userScrollEnabled: Boolean = true,
)

/** The pager settings under the names its other callers give them. */
typealias NorsaniaHorizontalPagerState = DotsHorizontalPagerState

typealias AppHorizontalPagerState = DotsHorizontalPagerState
