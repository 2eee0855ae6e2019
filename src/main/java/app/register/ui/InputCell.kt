package app.register.ui

/**
 * toString is replaced, but equals and hashCode are still generated from text and error.
 */
data class InputCell(
    private val text: String = "",
    private val error: Int? = null
) : BaseInputCell() {
    override fun getText(): String {
        return text
    }

    override fun getError(): Int? {
        return error
    }

    override fun toString(): String {
        return "UIInputCell(text=$text, error=$error)"
    }
}
