package com.norsania.norsania.rules.validation

/**
 * Validator class used to validate T input given a List of Rules to apply
 * and returns the Reason of the first rule that fails, or null if all rules pass
 */
open class Validator<T, R> constructor(private val rules: Iterable<ValidationRule<T, R>>) {
    /**
     * Rules are checked in iteration order and stop at the first failure, so later rules may
     * assume earlier ones passed. An empty rule list always yields null.
     */
    fun validate(input: T): Reason<R, Params>? = rules.firstOrNull { !it.validate(input) }?.reason(input)
}
