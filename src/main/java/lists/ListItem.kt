package lists

/** An entry of a list, told apart from the others by its id. */
abstract class ListItem(open val id: String)
