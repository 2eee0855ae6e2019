/*
 * Supplies the current country code and its URL prefix.
 */
package com.norsania.data.providers

interface CountryProvider {
    fun getCountryCode(): String

    fun getCountryUrlPrefix(): String
}
