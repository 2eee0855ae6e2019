/*
 * Abstract contract for a form input cell: its text and nullable integer error.
 */
package app.register.ui

abstract class BaseInputCell(
    private val text: String = "",
    private val error: Int? = null
) {
    abstract fun getText(): String
    abstract fun getError(): Int?
}
