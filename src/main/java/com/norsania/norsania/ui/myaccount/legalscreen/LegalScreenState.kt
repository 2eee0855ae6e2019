/*
 * Legal screen states: the mapped options to list, or an error text that the fragment leaves
 * unrendered.
 */
package com.norsania.norsania.ui.myaccount.legalscreen

import com.norsania.norsania.ui.base.arch.State

sealed class LegalScreenState : State() {

    data class Data(val legalArray: List<OptionVM>) : LegalScreenState()
    data class Error(val errorText: String) : LegalScreenState()
}
