/*
 * Holds a user's name, two surnames and phone number as plain strings.
 */
package com.norsania.norsania.domain.myaccount.personal.model

data class UserData(val name: String, val lastName1: String, val lastName2: String, val phone: String)
