package com.norsania.norsania.ui.login.associate.uimodels

import events.BaseUiEvent

/**
 * Link-accounts form: terms start unchecked and no error is shown until a submit.
 */
data class UIAssociateAccountsState(
    override val isLoading: Boolean = false,
    val termsChecked: Boolean = false,
    val formError: UIAssociateAccountsValidationState? = null,
) : BaseUiEvent()
