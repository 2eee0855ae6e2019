/*
 * Opens the waybill PDF for one return of an order as an InputStream inside a Single from the
 * returns repository.
 */
package com.norsania.domain.myaccount.orders.usecases

import com.norsania.domain.repositories.ReturnsRepositoryContract

import io.reactivex.Single

import java.io.InputStream

import javax.inject.Inject

class ServeWaybillPdfUseCase @Inject constructor(
    private val repository: ReturnsRepositoryContract
) {

    /**
     * This use case neither reads nor closes the stream, so closing it is up to whoever consumes
     * the emitted InputStream.
     */
    fun execute(orderId: Long, returnId: Long): Single<InputStream> {
        return repository.serveWaybillPdf(orderId, returnId)
    }

}
