/*
 * Name and phone shown in the loaded user info state.
 */
package com.norsania.norsania.ui.myaccount.personal

data class UserDataVM(
        val name: String,
        val phone: String
)
