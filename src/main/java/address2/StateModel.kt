package address2

/** A Brazilian state of the CEP service: its code (id) and its name. */
data class StateModel(
    val id: String,
    val name: String,
)
