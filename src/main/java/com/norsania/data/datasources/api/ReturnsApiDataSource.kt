/*
 * Wraps the SelfCare returns endpoints for reading what can be returned, submitting a return,
 * reading a return's detail and downloading its waybill PDF. Responses are mapped into domain
 * models. The two read paths also pull the currency and environment from app memory, plus a
 * country value from CountryProvider, when the response is mapped. So they use whatever values are
 * held at that moment. Returnable data needs two requests combined, while the other operations are
 * single calls.
 */
package com.norsania.data.datasources.api

import com.norsania.data.datasources.api.client.ApiClient
import com.norsania.data.datasources.api.contracts.ReturnsApiDataSourceContract
import com.norsania.data.datasources.api.mappers.returns.OrderReturnDetailMapper
import com.norsania.data.datasources.api.mappers.returns.OrderReturnRequestMapper
import com.norsania.data.datasources.api.mappers.returns.OrderReturnableDataMapper
import com.norsania.data.datasources.api.models.returns.OrderReturnReasonApiModel
import com.norsania.data.datasources.api.models.returns.OrderReturnableDataApiModel
import com.norsania.data.datasources.api.services.ReturnsApiService
import com.norsania.data.datasources.memory.contracts.AppMemoryDataSourceContract
import com.norsania.data.providers.CountryProvider
import com.norsania.domain.myaccount.orders.models.returns.OrderReturnDetailModel
import com.norsania.domain.myaccount.orders.models.returns.OrderReturnRequestModel
import com.norsania.domain.myaccount.orders.models.returns.OrderReturnableDataModel
import io.reactivex.Single
import io.reactivex.functions.BiFunction
import java.io.InputStream
import javax.inject.Inject
import javax.inject.Named
import okhttp3.ResponseBody

class ReturnsApiDataSource @Inject internal constructor(
    @Named("SelfCare") apiClient: ApiClient,
    private val appMemoryDataSource: AppMemoryDataSourceContract,
    private val orderReturnableDataMapper: OrderReturnableDataMapper,
    private val orderReturnRequestMapper: OrderReturnRequestMapper,
    private val orderReturnDetailMapper: OrderReturnDetailMapper,
    private val countryProvider: CountryProvider
) : ReturnsApiDataSourceContract {

    private val service: ReturnsApiService = apiClient.retrofit.create(ReturnsApiService::class.java)

    /**
     * Both requests run together through zip, and the mapper runs only once both succeed; an error
     * from either fails the result. This path passes the country URL prefix, whereas return detail
     * passes the country code.
     */
    override fun getReturnableData(orderId: Long, uuid: String): Single<OrderReturnableDataModel> =
        Single.zip(
            service.getReturnableData(orderId, uuid),
            service.getReasonsMenu(uuid),
            BiFunction { returnableData: OrderReturnableDataApiModel, reasonsMenu: OrderReturnReasonApiModel ->
                orderReturnableDataMapper.map(
                    returnableData,
                    reasonsMenu,
                    appMemoryDataSource.currency,
                    appMemoryDataSource.environment,
                    countryProvider.getCountryUrlPrefix()
                )
            })

    /**
     * The domain request is mapped to the API body before the call, and only the created return's
     * id is kept from the response.
     */
    override fun returnOrder(orderId: Long, returnRequest: OrderReturnRequestModel): Single<Long> =
        service.returnOrder(orderId, orderReturnRequestMapper.map(returnRequest))
            .map { it.returnId.toLong() }

    override fun getReturnDetail(
        orderId: Long,
        returnId: Long,
        uuid: String
    ): Single<OrderReturnDetailModel> =
        service.getReturnDetail(orderId, returnId, uuid)
            .map {
                orderReturnDetailMapper.map(
                    it, appMemoryDataSource.currency,
                    appMemoryDataSource.environment,
                    countryProvider.getCountryCode()
                )
            }

    /**
     * Emits the raw byte stream of the response body, which the caller must read and close.
     */
    override fun serveWaybillPdf(orderId: Long, returnId: Long): Single<InputStream> =
        service.serveWaybillPdf(orderId, returnId).map(ResponseBody::byteStream)
}
