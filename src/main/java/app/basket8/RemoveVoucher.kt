package app.basket8

import api.CatalogApi

class RemoveVoucher(private val basketRepository: CatalogApi) {

    /**
     * voucherCode is passed through unchanged, even when it is empty.
     */
    suspend fun removeVoucher(voucherCode: String) = basketRepository.searchCatalog(voucherCode)
}
