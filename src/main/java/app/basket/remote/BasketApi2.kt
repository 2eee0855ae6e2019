/*
 * Declares Retrofit calls for a basket addressed by its order form id, and each call returns the
 * full VTEXBasketRemote, so callers can take the current basket from any reply. getBasket is the
 * only call that needs no id, so an id must be known before any other call here can be made.
 */
package app.basket.remote

import com.norsania.remote.model.vtex.remote.VTEXBasketRemote
import com.norsania.remote.model.vtex.request.VTEXAddProductRequest
import com.norsania.remote.model.vtex.request.VTEXCouponRequest
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path

/**
 * removeBasket and getBasketById share one path and differ only in HTTP method, while addProducts
 * and updateProducts send the same request type to the bare basket path and to its update suffix.
 */
interface BasketApi2 {

    // Obter o carrinho de compras (basket)
    @POST("/torrotia/vtex/basket")
    suspend fun getBasket(): Response<VTEXBasketRemote>

    // Aplicar um cupom de desconto
    @POST("/torrotia/vtex/basket/{order_form_id}/coupon")
    suspend fun applyCoupon(
        @Path("order_form_id") basketId: String,
        @Body request: VTEXCouponRequest
    ): Response<VTEXBasketRemote>

    // Atualizar produtos na Basket
    @POST("/torrotia/vtex/basket/{order_form_id}/update")
    suspend fun updateProducts(
        @Path("order_form_id") basketId: String,
        @Body request: VTEXAddProductRequest
    ): Response<VTEXBasketRemote>

    // Remover a Basket
    @DELETE("/torrotia/vtex/basket/{order_form_id}")
    suspend fun removeBasket(
        @Path("order_form_id") basketId: String
    ): Response<VTEXBasketRemote>

    // Obter detalhes de uma Basket específica
    @GET("/torrotia/vtex/basket/{order_form_id}")
    suspend fun getBasketById(
        @Path("order_form_id") basketId: String
    ): Response<VTEXBasketRemote>

    // Adicionar produto ao carrinho
    @POST("/torrotia/vtex/basket/{order_form_id}")
    suspend fun addProducts(
        @Path("order_form_id") basketId: String,
        @Body request: VTEXAddProductRequest
    ): Response<VTEXBasketRemote>
}
