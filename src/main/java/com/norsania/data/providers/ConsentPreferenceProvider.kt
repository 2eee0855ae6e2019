/*
 * Wraps PreferenceProvider for the two consent keys.
 */
package com.norsania.data.providers

import androidx.annotation.StringDef
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention
import javax.inject.Inject

class ConsentPreferenceProvider @Inject constructor(private val preferenceProvider: PreferenceProvider) {

    /**
     * Returns true for a key never stored, because PreferenceProvider reads booleans with a
     * default of true; use isCreated to tell an unanswered consent from a granted one.
     */
    fun isConsented(@ConsentPref key: String): Boolean = preferenceProvider.getBoolean(key)

    fun isCreated(@ConsentPref key: String): Boolean = preferenceProvider.isCreated(key)

    fun put(@ConsentPref key: String, isAllowed: Boolean) = preferenceProvider.putBoolean(key, isAllowed)

    fun remove(@ConsentPref key: String) = preferenceProvider.remove(key)

    /**
     * Source retention means only lint checks that callers pass one of the two constants; at
     * runtime any string is accepted.
     */
    @Retention(AnnotationRetention.SOURCE)
    @StringDef(ADVERTISING, PERSONAL_DATA)
    annotation class ConsentPref

    companion object {
        const val ADVERTISING = "advertising_consent"
        const val PERSONAL_DATA = "personal_data_consent"
    }

}
