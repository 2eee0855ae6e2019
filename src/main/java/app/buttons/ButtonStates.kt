package app.buttons

/** The button state under the names its other callers give it. */
typealias AppButtonState = NorsaniaButtonState

typealias ButtonState = NorsaniaButtonState

typealias ActionButtonState = NorsaniaButtonState
