/*
 * Builds the command that navigates to SMS validation, carrying the action id and the phone number
 * as the "phone" argument. The data class is private, so toSmsValidation is the only way to create
 * it.
 */
package com.norsania.norsania.ui.myaccount.editpersonalinfo

import navigation.NavigationCommand
import android.os.Bundle
import com.norsania.br.R

abstract class PersonalInfoNavigation {
    companion object {

        fun toSmsValidation(
            phone: String
        ): NavigationCommand = ToSMSValidationFragment(phone)
    }

    private data class ToSMSValidationFragment(
        private val phone: String
    ) : NavigationCommand {
        override val actionId = R.id.to_SMSValidationFragment

        // Arguments are rebuilt on every access
        override val arguments: Bundle
            get() = Bundle().apply {
                putString("phone", phone)
            }

    }
}
