package com.norsania.norsania.rules.validation

/**
 * Represents a single Rule which can be used to validate a given input T
 */
abstract class ValidationRule<T, R> {
    abstract fun validate(input: T): Boolean
    /**
     * Called only after validate returned false for the same input.
     */
    abstract fun reason(input: T): Reason<R, Params>
}
