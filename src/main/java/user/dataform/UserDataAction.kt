package user.dataform

import ui.graphics.CalendarDate

/**
 * What the user does on the personal-data form; handled by the member store's dispatch.
 */
sealed class UserDataAction {
    data class NameChanged(val value: String) : UserDataAction()
    data class UpdateRequested(val value: CalendarDate) : UserDataAction()
    data class EmailChanged(val value: String) : UserDataAction()
    data class PhoneChanged(val value: String) : UserDataAction()
    /** The index of the chosen sex option. */
    data class SelectionChanged(val value: Int) : UserDataAction()
    object Submit : UserDataAction()
}
