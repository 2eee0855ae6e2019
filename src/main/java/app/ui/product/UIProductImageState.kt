package app.ui.product

import ui.graphics.UiText

/**
 * Every field has a default, so an empty state is enabled, with no image and no overlay.
 */
data class UIProductImageState(
    val image: Any? = null,
    /**
     * Indica si la imagen está habilitada o no
     */
    val enabled: Boolean = true,
    val overlayText: UiText? =  null
)
