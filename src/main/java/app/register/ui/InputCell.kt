package app.register.ui

/**
 * toString is replaced, but equals and hashCode are still generated from text2 and error2.
 */
data class InputCell(
    private val text2: String = "",
    private val error2: Int? = null
) : BaseInputCell() {
    override fun getText(): String {
        return text2
    }

    override fun getError(): Int? {
        return error2
    }

    override fun toString(): String {
        return "UIInputCell(text=$text2, error=$error2)"
    }
}
