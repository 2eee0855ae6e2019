/*
 * Sealed base for legal screen events, declaring no cases itself.
 */
package com.norsania.norsania.ui.myaccount.legalscreen

import com.norsania.norsania.ui.base.arch.Event

sealed class LegalScreenEvent : Event() {

}
