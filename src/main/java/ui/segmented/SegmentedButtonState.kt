package ui.segmented

/**
 * Holds the options that SegmentedButton shows and whether it draws them in error colours.
 */
data class SegmentedButtonState(
    val singleChoice: Boolean = true,
    val isError: Boolean = false,
    val options: List<SegmentedOptionButtonState> = emptyList()
)
