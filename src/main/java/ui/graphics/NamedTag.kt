package ui.graphics

/**
 * A screen element state that carries its test tag.
 */
abstract class NamedTag {
    abstract val tagName: String
}
