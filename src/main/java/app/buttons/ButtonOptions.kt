package app.buttons

/**
 * The look of a button: its colours (buttonColors) and border (borderStroke).
 */
enum class ButtonOptions {
    Default,
    Primary,
    Secondary,
    Destructive,
    Text,
    Outlined,
}
