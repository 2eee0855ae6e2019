package store

/**
 * Holds whether a piece of UI is shown and whether it is enabled.
 */
interface VisibilityStore {
    fun setVisible(visible: Boolean)
    fun isVisible(): Boolean
    fun isEnabled(): Boolean
    fun setEnabled(enabled: Boolean)
}
