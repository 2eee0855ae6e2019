/*
 * Declares an empty sealed class with no members, state or behavior.
 */
package state

/**
 * Sealed, so it cannot be instantiated directly; subclasses must share its package and module.
 */
sealed class Helpers
