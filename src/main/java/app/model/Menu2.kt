/*
 * Menu entry with id, name and description, printed as Menu.
 */
package app.model

data class Menu2(
    val id: Int,
    val name: String,
    val description: String,
) {
    override fun toString(): String {
        return "Menu(id=$id, name=$name, description=$description)"
    }
}
