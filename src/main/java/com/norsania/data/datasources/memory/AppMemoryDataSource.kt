/*
 * Keeps app-wide settings in the default shared preferences through the base class helpers, so
 * each property read or write goes straight to storage. The uuid and currency can be read and
 * written, and the currency is stored as its enum constant name. The environment is rebuilt on
 * every read from two stored strings, the environment name and the UAT number. Nothing here writes
 * the environment or the session cookie, so these only return stored values or their empty
 * defaults.
 */
package com.norsania.data.datasources.memory

import android.content.Context
import com.norsania.data.Environment
import com.norsania.data.datasources.memory.base.SharedPreferencesDataSource
import com.norsania.data.datasources.memory.contracts.AppMemoryDataSourceContract
import com.norsania.domain.myaccount.orders.models.features.enums.CurrencyModel
import javax.inject.Inject

class AppMemoryDataSource @Inject constructor(context: Context) :
    SharedPreferencesDataSource(context), AppMemoryDataSourceContract {

    companion object {

        /**
         * Stored currencies are looked up by constant name, so renaming a CurrencyModel constant
         * makes valueOf throw for values saved earlier.
         */
        private val DEFAULT_CURRENCY = CurrencyModel.BRAZILIAN_REAL.name
        private const val DEFAULT_PREFERENCE_UAT_NUMBER = ""
        private const val DEFAULT_PREFERENCE_ENVIRONMENT = ""
        private const val DEFAULT_UUID = ""
        private const val DEFAULT_SESSION_COOKIE = ""

        private const val PREFERENCE_ENVIRONMENT = "PREFERENCE_ENVIRONMENT"
        private const val PREFERENCE_UAT_NUMBER = "PREFERENCE_UAT_NUMBER"
        private const val UUID = "UUID"
        private const val CURRENCY = "CURRENCY"
        private const val SESSION_COOKIE = "SESSION_COOKIE"
    }

    override var uuid: String
        get() = get(UUID, DEFAULT_UUID)
        set(value) = put(UUID, value)

    override var currency: CurrencyModel
        get() = CurrencyModel.valueOf(get(CURRENCY, DEFAULT_CURRENCY))
        set(value) = put(CURRENCY, value.name)

    private val environmentNumber: String
        get() = get(PREFERENCE_UAT_NUMBER, DEFAULT_PREFERENCE_UAT_NUMBER)

    /**
     * Both arguments are empty strings when their keys were never stored.
     */
    override val environment: Environment
        get() = Environment
            .byNameOrDefault(
                get(PREFERENCE_ENVIRONMENT, DEFAULT_PREFERENCE_ENVIRONMENT),
                environmentNumber
            )

    override val sessionCookie: String
        get() = get(SESSION_COOKIE, DEFAULT_SESSION_COOKIE)
}
