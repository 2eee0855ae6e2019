/*
 * Screen states for the help list: either a title with categories and chat availability, or the
 * error that stopped loading.
 */
package com.norsania.norsania.ui.myaccount.help

import com.norsania.norsania.domain.model.help.ChatAvailability
import com.norsania.norsania.ui.base.arch.State

sealed class HelpState : State() {
    data class Data(val title: String, val categories: List<HelpCategory>, val chatStatus : ChatAvailability) : HelpState()
    data class Error(val error: Throwable) : HelpState()
}
