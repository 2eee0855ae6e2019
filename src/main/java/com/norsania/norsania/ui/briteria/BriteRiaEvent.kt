/*
 * One-shot events from the size picker, carrying either the chosen size's label, color and
 * quantity bounds, or the sizes on error.
 */
package com.norsania.norsania.ui.briteria

import com.norsania.norsania.ui.base.arch.Event

sealed class BriteRiaEvent : Event() {

    data class SizeChanged(val text: String, val textColor: Int, val min: Int, val max: Int, val current: Int) : BriteRiaEvent()
    data class ErrorSizeNotSelected(val sizeList: List<SizeVM>) : BriteRiaEvent()
    object AddSuccess : BriteRiaEvent()
}
