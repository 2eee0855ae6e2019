/*
 * One-off UI events of account deletion; CloseApp sends the activity to the initial screen.
 */
package com.norsania.norsania.ui.myaccount.unsuscribe

import events.UiEvent

sealed class DeleteAccountAction : UiEvent {
    data object CloseApp: DeleteAccountAction()
}
