package app.rules

/**
 * isEnabled is private and only settable at construction; subclasses here leave it false.
 */
sealed class PaymentMethod(
    val label: String,
    val key: String,
    private val isEnabled: Boolean = false,
) {
    /**
     * Label and key are both fixed to "solneno"; cpf defaults to empty.
     */
    data class Solneno(
        val isSelected: Boolean = false,
        val cpf: String = "",
        val isVisible: Boolean = false,
    ) : PaymentMethod(
        label = "solneno",
        key = "solneno",
    )

    /**
     * The display label "PIX" differs in case from the key "pix".
     */
    data class Pix(
        val isSelected: Boolean = false,
        val tag: String? = null,
        val isVisible: Boolean = false,
    ) : PaymentMethod(
        label = "PIX",
        key = "pix",
    )
}
