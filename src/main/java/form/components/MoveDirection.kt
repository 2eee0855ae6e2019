package form.components

/** Where a form's button moves: back a section, on to the next one, or submit the form; or leaving the form and taking that back. */
enum class MoveDirection {
    Back,
    Next,
    Submit,
    Leave,
    CancelLeave,
}
