/*
 * Declares one suspending call that loads menu entries for a map of string parameters.
 */
package app.datasource

import com.norsania.remote.model.menu.MenuRemote
import result.Result2

/**
 * The search/category menu (app.auth3.MenuService).
 */
interface MenuDataSource {
    suspend fun fetchMenu(params: Map<String, String>): Result2<List<MenuRemote>>
}
