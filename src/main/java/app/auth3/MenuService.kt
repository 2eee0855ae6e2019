/*
 * Fetches the menu through MenuApi and returns only the list of menu entries from the response,
 * using the inherited executeForData response handling.
 */
package app.auth3

import app.net.ApiResponseRepository
import com.norsania.remote.model.menu.MenuRemote
import com.norsania.remote.model.menu.MenuWrapper
import app.api.MenuApi
import result.Result2
import app.datasource.MenuDataSource

class MenuService(
    private val menuApi: MenuApi,
) : ApiResponseRepository(), MenuDataSource {

    /**
     * A success payload must be a MenuWrapper for the cast to hold, while failures are passed on
     * unchanged.
     */
    override suspend fun fetchMenu(params: Map<String, String>): Result2<List<MenuRemote>> =
        when (val result = executeForData { menuApi.getMenu(params) }) {
            is Result2.Success -> Result2.Success((result.data as MenuWrapper).menu)
            is Result2.Failure -> result
        }

}
