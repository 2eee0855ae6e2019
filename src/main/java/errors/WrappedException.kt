/*
 * Checked exception whose cause is the wrapped throwable and whose message derives from it.
 */
package errors

class WrappedException(throwable: Throwable) : Exception(throwable)
