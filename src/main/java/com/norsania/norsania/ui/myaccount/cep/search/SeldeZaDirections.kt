/*
 * Wraps the to_CEPListFragment action id in a NavigationCommand that opens the CEP list.
 */
package com.norsania.norsania.ui.myaccount.cep.search

import com.norsania.br.R
import navigation.NavAction
import navigation.NavigationCommand

abstract class SeldeZaDirections {
    companion object {

        fun toCepListAction(): NavigationCommand = NavAction(R.id.to_CEPListFragment)
    }
}
