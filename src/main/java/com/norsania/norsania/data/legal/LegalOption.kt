/*
 * Legal menu entries, each holding string resource ids: a title plus either a URL or body text.
 */
package com.norsania.norsania.data.legal

sealed class LegalOption {
    class OpenWeb(val title: Int, val url: Int) : LegalOption()
    class OpenText(val title: Int, val text: Int) : LegalOption()
}
