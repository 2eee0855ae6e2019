package com.norsania.norsania.ui.login.associate.uimodels

import androidx.annotation.StringRes
import com.norsania.br.R

/**
 * Why the link-accounts form was refused, with the message shown for it.
 */
enum class UIAssociateAccountsValidationState(@StringRes val messageRes: Int) {
    NO_TERMS_AND_CONDITIONS_CHECKED(R.string.associate_accept_terms_error),
    REQUIRED_USER_PASSWORD_FIELDS(R.string.fillAllFields),
}
