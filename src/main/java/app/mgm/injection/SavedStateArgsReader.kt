/*
 * Reads the voucher screen's navigation arguments from a SavedStateHandle, one method per key.
 * Each method fails with an IllegalArgumentException whose message names the key when the value is
 * absent or null.
 */
package app.mgm.injection

import androidx.lifecycle.SavedStateHandle

internal class SavedStateArgsReader {

    fun readGodFatherValue(savedStateHandle: SavedStateHandle) = requireNotNull(
        savedStateHandle.get<Int>(GOD_FATHER_VALUE_NAV_ARG)
    ) { "Should pass $GOD_FATHER_VALUE_NAV_ARG param" }

    fun readGodSonValue(savedStateHandle: SavedStateHandle) = requireNotNull(
        savedStateHandle.get<Int>(GOD_SON_VALUE_NAV_ARG)
    ) { "Should pass $GOD_SON_VALUE_NAV_ARG param" }

    /**
     * Despite the nullable type argument, this still returns a non-null Boolean, since
     * requireNotNull rejects a missing or null entry just like the other readers do.
     */
    fun readShowHowItWorksTitle(savedStateHandle: SavedStateHandle) = requireNotNull(
        savedStateHandle.get<Boolean?>(SHOW_HOW_IT_WORKS_TITLE_NAV_ARG)
    ) { "Should pass $SHOW_HOW_IT_WORKS_TITLE_NAV_ARG param" }

    fun readShareCode(savedStateHandle: SavedStateHandle) = requireNotNull(
        savedStateHandle.get<String>(SHARE_CODE_NAV_ARG)
    ) { "Should pass $SHARE_CODE_NAV_ARG param" }

    companion object {
        private const val GOD_FATHER_VALUE_NAV_ARG = "god_father_value"
        private const val GOD_SON_VALUE_NAV_ARG = "god_son_value"
        private const val SHARE_CODE_NAV_ARG = "share_code"
        private const val SHOW_HOW_IT_WORKS_TITLE_NAV_ARG = "show_how_it_works_title"
    }
}
