/*
 * UI states for the size picker: loading, one size with its default maximum quantity, several
 * sizes with a text color, a text error, or a thrown error.
 */
package com.norsania.norsania.ui.briteria

import com.norsania.norsania.ui.base.arch.State

sealed class BriteRiaState : State() {
    object Loading : BriteRiaState()

    data class LoadedOneSize(
            val sizeVM: SizeVM,
            val defaultMaxQuantity: Int
    ) : BriteRiaState()

    data class LoadedMultipleSizes(
            val sizeList: List<SizeVM>,
            val textColor: Int
    ) : BriteRiaState()

    data class MessageError(val text: String) : BriteRiaState()

    data class Error(val throwable: Throwable) : BriteRiaState()
}
