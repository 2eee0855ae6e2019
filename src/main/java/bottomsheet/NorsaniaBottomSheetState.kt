package bottomsheet

import app.buttons.AppButtonState
import ui.graphics.Icon
import ui.graphics.UiText

/**
 * UI state model for bottom sheet components.
 *
 * This data class centralizes all visual configuration for a bottom sheet, including content, layout flags, and optional
 * interactive elements.
 */
data class AppBottomSheetState(
    val visible: Boolean = false,

    /**
     * Optional icon of the bottom sheet.
     */
    val icon: Icon? = null,
    /**
     * Optional title text.
     */
    val title: UiText? = null,
    /**
     * Optional primary action button.
     */
    val button: AppButtonState? = null,
    /**
     * Controls whether the bottom sheet can be dragged.
     */
    val isDraggable: Boolean = true,
    /**
     * Optional secondary action button.
     */
    val secondaryButton: AppButtonState? = null,
    /**
     * Controls whether a title divider is included.
     */
    val includeTitleDivider: Boolean = false,
    /**
     * Tag name of the bottom sheet.
     */
    val tagName: String = "bottonsheet"
)

/** The sheet state under the names its other callers give it. */
typealias NorsaniaBottomSheetState = AppBottomSheetState

typealias BottomSheetUiState = AppBottomSheetState
