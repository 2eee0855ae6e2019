package mappers

import com.norsania.remote.model.menu.MenuRemote
import model.Menu

/** A vertical of the home menu, from the menu service's entry (its description is not shown). */
class MenuMapper {
    fun map(from: MenuRemote) = Menu(id = from.id.toLong(), name = from.name)
}
