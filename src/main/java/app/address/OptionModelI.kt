package app.address

/** One address type the member can choose (its id and its label). */
data class OptionModelI(
    val id: String,
    val value: String,
)
