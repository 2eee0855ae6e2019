package model

/** One vertical (classification) of the home menu: its id and the name its tab shows. */
data class Menu(
    val id: Long,
    val name: String,
)
