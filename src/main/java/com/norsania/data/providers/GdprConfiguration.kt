package com.norsania.data.providers

/**
 * Interface that provides information about the type of consent needed in different countries
 */
interface GdprConfiguration {
    /**
     * Decides whether consent must be asked for the current country.
     */
    fun isGdprNeeded(): Boolean
}
