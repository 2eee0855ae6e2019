/*
 * Legal screen routes: a web address to view, or a title and text for a text screen.
 */
package com.norsania.norsania.ui.myaccount.legalscreen

import com.norsania.norsania.ui.base.arch.Route

sealed class LegalScreenRoute : Route() {

    data class OpenWeb(val url: String) : LegalScreenRoute()
    data class OpenText(val title: String, val text: String) : LegalScreenRoute()

}
