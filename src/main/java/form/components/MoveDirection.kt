package form.components

/** Where a form's button moves: back a section, on to the next one, or submit the form. */
enum class MoveDirection {
    Back,
    Next,
    Submit,
}
