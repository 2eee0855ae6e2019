/*
 * Holds one address as plain values; the three type positions default to 0 and italianSurname
 * defaults to empty, while every other field must be passed in.
 */
package com.norsania.norsania.ui.presentation.myaccount.address

data class UserAddressVM(
    val addressTypePosition: Int = 0,
    val receiverFullName: String,
    val streetTypePosition: Int = 0,
    val streetName: String,
    val streetNumberTypePosition: Int = 0,
    val streetNumber: String,
    val staircase: String,
    val floor: String,
    val zipCode: String,
    val city: String,
    val phone: String,
    val state: String,
    val italianSurname: String = ""
)
