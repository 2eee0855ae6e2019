package com.norsania.norsania.app

import android.content.Context
import com.norsania.norsania.R

/**
 * The countries the app sells in: the code stored in preferences, the host prefix of its site,
 * its currency and language, and the name and flag shown when choosing it.
 */
enum class Country(
    val code: String,
    val urlPrefix: String,
    val currency: String,
    val language: String,
    val nameResourceId: Int,
    val flagResourceId: Int
) {
    BR("BR", "br", "BRL", "pt", R.string.country_br, R.drawable.flag_br);

    companion object {
        @JvmStatic
        fun getCountries(): List<Country> = entries

        /** An empty or unknown code gives the default country, Brazil. */
        @JvmStatic
        fun byCountryCodeOrDefault(code: String?, context: Context): Country =
            entries.firstOrNull { it.code.equals(code, ignoreCase = true) } ?: BR
    }
}
