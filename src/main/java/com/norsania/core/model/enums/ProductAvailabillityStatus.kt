/*
 * Lists product availability states and resolves them from their constant names.
 */
package com.norsania.core.model.enums

enum class ProductAvailabillityStatus {
    AVAILABLE,
    CANNOT_BE_DELIVERED,
    WITHOUT_STOCK,
    NOT_AVAILABLE;

    companion object {
        private val byName: Map<String, ProductAvailabillityStatus> = entries.associateBy(ProductAvailabillityStatus::name)

        /**
         * Lookup is by exact, case-sensitive constant name, so "available" or null both give
         * NOT_AVAILABLE.
         */
        fun fromName(name: String?): ProductAvailabillityStatus {
            return byName[name] ?: NOT_AVAILABLE
        }
    }
}
