/*
 * Holds the fields that every filter subclass shares; isDynamic defaults to false.
 */
package app.filter

sealed class BaseFilter(
    open val id: String,
    open val name: String,
    open val key: String,
    open val isDisabled: Boolean,
    open val isMultiple: Boolean,
    open val isDynamic: Boolean = false,
)
