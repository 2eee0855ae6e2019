/*
 * Inputs from the PIN screen, each handled by PinViewModel.onAction.
 */
package app.pin

sealed class PinAction {
    object Close : PinAction()
    data class Connect(val number: String) : PinAction()
    object Backspace : PinAction()
    data class Number(val number: String) : PinAction()
    object Clear : PinAction()
}
