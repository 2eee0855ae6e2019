package com.norsania.norsania.ui.login.associate.uimodels

import events.UiEvent

/**
 * Outcome of linking the third-party account: the member is loaded, or the linked account has no
 * member data.
 */
sealed interface UIAssociateAccountsEvent : UiEvent {
    data object MemberLoaded : UIAssociateAccountsEvent
    data object MemberMissing : UIAssociateAccountsEvent
}
