/*
 * Records one-way focus, open and animation flags for the chat entry named by entryId, and offers
 * remembered Compose states built from those flags and a caller's id. Equality and hashing use
 * only entryId.
 */
package app.chat.bubble

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember

class EntryFocusState(val entryId: String) {

    private var focused = false

    var opened = false
        private set

    private var animated = false

    // Each flag can only be switched on once; later calls cannot reset it.
    fun setFocused(focused: Boolean) {
        if (!this.focused)
            this.focused = focused
    }

    fun setOpened(opened: Boolean) {
        if (!this.opened)
            this.opened = opened
    }

    fun setAnimated(animated: Boolean) {
        if (!this.animated)
            this.animated = animated
    }

    @Composable
    fun rememberAnimatedState(id: String): State<Boolean> = remember {
        derivedStateOf {
            // With entryId "a", a call with id "a" yields true until setAnimated(true) has been
            // called; any other id yields false.
            !animated && entryId == id
        }
    }

    @Composable
    fun rememberFocusedState(id: String): State<Boolean> = remember {
        derivedStateOf {
            // Same rule as the animated state, but reading the focused flag set through
            // setFocused.
            !focused && entryId == id
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is EntryFocusState) return false

        // Flags are ignored, so two instances with one entryId are equal even when their flags
        // differ.
        if (entryId != other.entryId) return false

        return true
    }

    override fun hashCode(): Int {
        // Hashes entryId alone, matching equals.
        return entryId?.hashCode() ?: 0
    }

    override fun toString(): String {
        return "EntryFocusState(entryId=$entryId)"
    }
}
