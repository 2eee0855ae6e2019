package com.norsania.norsania.rules.validation

/**
 * Used to provide additional parameters to Reason
 */
sealed class Params {

    /**
     * Used when a reason needs no extra value.
     */
    object NoParams : Params()

    data class NumericParam(val number: Number): Params()
}
