/*
 * Lists the display operations for address suggestions: show a list of suggestions, and show or
 * hide the erase control.
 */
package com.norsania.norsania.presentation.myaccount

import com.norsania.norsania.model.myaccount.SuggestAddress
import com.norsania.norsania.presentation.BaseView

interface SuggestAddressView : BaseView {
    fun showItems(items: List<SuggestAddress>)
    fun showEraseSuggestion()
    fun hideEraseSuggestion()
}
