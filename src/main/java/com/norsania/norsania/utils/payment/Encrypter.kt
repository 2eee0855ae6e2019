/*
 * Contract for objects that turn the data they hold into an encrypted string.
 */
package com.norsania.norsania.utils.payment

interface Encrypter {
    fun encrypt(): String
}
