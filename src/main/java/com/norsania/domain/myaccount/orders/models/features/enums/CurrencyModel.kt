/*
 * Currency choices; adding or reordering entries shifts each constant's ordinal.
 */
package com.norsania.domain.myaccount.orders.models.features.enums

enum class CurrencyModel {
    EURO,
    BRAZILIAN_REAL,
    MEXICAN_PESO
}
