package app.api

import com.norsania.remote.model.common.response.ResponseWS
import retrofit2.Response
import com.norsania.remote.model.menu.MenuWrapper
import retrofit2.http.GET
import retrofit2.http.QueryMap

/**
 * The search/category menu (the older ws SearchApi endpoint). Called by app.auth3.MenuService.
 */
interface MenuApi {

    @GET("/api/menu/v2")
    suspend fun getMenu(@QueryMap params: Map<String, String>): Response<ResponseWS<MenuWrapper>>
}
