/*
 * Exposes the country saved in NorsaniaPreferences as a Single, read lazily on each subscription.
 */
package com.norsania.norsania.data.country

import android.content.Context
import com.norsania.norsania.app.Country
import com.norsania.norsania.app.NorsaniaPreferences
import io.reactivex.Single
import javax.inject.Inject

class CountriesDataSource
@Inject constructor(private val context: Context) {

    fun getCurrentCountry(): Single<Country> {
        // An exception thrown while reading the preferences reaches the subscriber as onError
        // rather than being thrown to the caller.
        return Single.fromCallable { NorsaniaPreferences.getCountry(context) }
    }
}
