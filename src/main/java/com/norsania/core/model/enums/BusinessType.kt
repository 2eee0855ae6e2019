/*
 * Lists three business kinds, one of them an UNKNOWN value.
 */
package com.norsania.core.model.enums

enum class BusinessType {
    FLASH_SALES,
    MARKETPLACE,
    UNKNOWN,
}
