/*
 * Open base class whose name property subclasses may override.
 */
package app.product

open class NamedEntity(open val name: String)
