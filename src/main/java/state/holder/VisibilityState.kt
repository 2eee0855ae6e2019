/*
 * Keeps the visible and enabled flags in memory, and both are false until set.
 */
package state.holder

import store.VisibilityStore

class VisibilityState : VisibilityStore {
    private var visible: Boolean = false
    private var enabled: Boolean = false

    override fun setVisible(visible: Boolean) {
        this.visible = visible
    }

    /**
     * The two flags are independent: setVisible never changes enabled.
     */
    override fun isVisible(): Boolean = visible

    override fun isEnabled(): Boolean = enabled

    override fun setEnabled(enabled: Boolean) {
        this.enabled = enabled
    }
}
