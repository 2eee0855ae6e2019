/*
 * Exception subclass that carries only a message and adds no other state.
 */
package app.timestamp

class HeaderException(message: String) : Exception(message)
