/*
 * Handles order returns: returnable items, return requests, return details and waybill PDFs go
 * straight to the returns API, while country and currency come from local sources.
 */
package com.norsania.data.repositories

import com.norsania.data.datasources.api.contracts.ReturnsApiDataSourceContract
import com.norsania.data.datasources.memory.contracts.AppMemoryDataSourceContract
import com.norsania.data.providers.CountryProvider
import com.norsania.domain.myaccount.orders.models.features.enums.CurrencyModel
import com.norsania.domain.myaccount.orders.models.returns.OrderReturnRequestModel
import com.norsania.domain.repositories.ReturnsRepositoryContract

import java.util.Locale

import javax.inject.Inject

class ReturnsRepository @Inject constructor(
    private val returnsApiDataSource: ReturnsApiDataSourceContract,
    private val appMemoryDataSource: AppMemoryDataSourceContract,
    private val countryProvider: CountryProvider
) : ReturnsRepositoryContract {

    override fun getReturnableData(orderId: Long, uuid: String) = returnsApiDataSource.getReturnableData(orderId, uuid)

    override fun returnOrder(orderId: Long, returnRequest: OrderReturnRequestModel) = returnsApiDataSource.returnOrder(orderId, returnRequest)

    override fun getCountry(): String {
        // Builds a locale with no language and only the region, so displayCountry gives the
        // country's name in the default locale, e.g. "DE" gives "Germany" under an English
        // default.
        return Locale("", countryProvider.getCountryCode()).displayCountry
    }

    override fun getCountryCode(): String {
        return countryProvider.getCountryCode()
    }

    /**
     * Reads the currency that FeaturesRepository.getFeatures stored, with no network call, so its
     * value depends on an earlier successful getFeatures.
     */
    override fun getCurrency(): CurrencyModel = appMemoryDataSource.currency

    override fun getReturnDetail(
        orderId: Long,
        returnId: Long,
        uuid: String
    ) = returnsApiDataSource.getReturnDetail(orderId, returnId, uuid)

    override fun serveWaybillPdf(orderId: Long, returnId: Long) = returnsApiDataSource.serveWaybillPdf(orderId, returnId)
}
