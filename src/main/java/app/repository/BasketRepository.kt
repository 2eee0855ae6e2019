/*
 * Implements the VtexCartApi cart calls as thin pass-throughs: each method hands its arguments
 * unchanged to one BasketApi2 call and wraps it in execute, inherited from CallExecutor. Apart
 * from the injected client, the class keeps no state.
 */
package app.repository

import app.net.CallExecutor as RemoteRepository
import app.vtex.api.VtexCartApi
import com.norsania.remote.model.vtex.request.VTEXAddProductRequest
import com.norsania.remote.model.vtex.request.VTEXCouponRequest
import app.basket.remote.BasketApi2 as BasketApi

class BasketRepository(
    private val basketApi: BasketApi
) : RemoteRepository(), VtexCartApi {
    /**
     * fetchProfile is mapped to basketApi.removeBasket with the same orderFormId.
     */
    override suspend fun fetchProfile(orderFormId: String) = execute {
        basketApi.removeBasket(orderFormId)
    }
    override suspend fun updateItem(orderFormId: String, request: VTEXAddProductRequest) = execute {
        basketApi.updateProducts(orderFormId, request)
    }
    override suspend fun addItem(orderFormId: String, request: VTEXAddProductRequest) = execute {
        basketApi.addProducts(orderFormId, request)
    }
    override suspend fun fetchOrderForm(orderFormId: String) = execute {
        basketApi.getBasketById(orderFormId)
    }
    override suspend fun addCoupon(orderFormId: String, couponRequest: VTEXCouponRequest) = execute {
        basketApi.applyCoupon(orderFormId, couponRequest)
    }
    /**
     * This is the only method without an orderFormId, since getBasket takes no arguments.
     */
    override suspend fun fetchCart() = execute {
        basketApi.getBasket()
    }
}
