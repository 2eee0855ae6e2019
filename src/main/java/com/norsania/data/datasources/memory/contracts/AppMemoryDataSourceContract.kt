/*
 * Exposes the stored uuid and currency for reading and writing; environment and session cookie are
 * read-only.
 */
package com.norsania.data.datasources.memory.contracts

import com.norsania.data.Environment
import com.norsania.domain.myaccount.orders.models.features.enums.CurrencyModel

interface AppMemoryDataSourceContract {
    var uuid: String

    var currency: CurrencyModel

    val environment: Environment

    val sessionCookie: String
}
