/*
 * Sealed Event type for the help screens, with no members of its own.
 */
package com.norsania.norsania.ui.myaccount.help

import com.norsania.norsania.ui.base.arch.Event

sealed class HelpEvent: Event() {
}
