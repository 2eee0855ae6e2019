/*
 * A label row holding the address pk, its display text and a delete flag.
 */
package com.norsania.norsania.ui.presentation.myaccount.personal

data class UserAddressLabelVM(
    val pk: String,
    val name: String,
    val allowDelete: Boolean
)
