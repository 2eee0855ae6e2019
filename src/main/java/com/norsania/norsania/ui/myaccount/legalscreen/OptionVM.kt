/*
 * Legal list entries with a title that open either a web URL or a full text.
 */
package com.norsania.norsania.ui.myaccount.legalscreen

sealed class OptionVM(val title: String) {
    class OpenWeb(titleText: String, val url: String) : OptionVM(titleText)

    class OpenText(titleText: String, val fullText: String) : OptionVM(titleText)
}
