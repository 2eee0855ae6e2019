/*
 * Holds mutable display settings for one form field, hidden and disabled by default.
 */
package app.cardform

class FieldState {

        var label: String? = null
        var isEnabled: Boolean = false
        var hint: String? = null
        var isVisible: Boolean = false

}
