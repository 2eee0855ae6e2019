/*
 * Parses backend JSON with Gson into OrderDetailApiModel and maps it with OrderDetailMapper, which
 * uses OrderReturnMapper for each return. The first case fills every field for one return and
 * gives only a status for the other. The second case is an empty object.
 */
package com.norsania.data.datasources.api.mappers.orders

import com.google.gson.Gson
import com.norsania.data.datasources.api.mappers.returns.OrderReturnMapper
import com.norsania.data.datasources.api.models.orders.OrderDetailApiModel
import com.norsania.domain.myaccount.orders.models.returns.OrderReturnModel
import com.norsania.domain.myaccount.orders.models.returns.enums.OrderReturnStatusModel
import org.junit.Assert.assertEquals
import org.junit.Test

/**
 * The self-care order detail as the backend sends it, mapped to the order model: absent fields
 * take their defaults and each return keeps its status.
 */
class OrderDetailMapperTest {

    private val mapper = OrderDetailMapper(OrderReturnMapper())

    private fun parse(json: String) = Gson().fromJson(json, OrderDetailApiModel::class.java)

    @Test
    fun returnsKeepTheirStatusAndAbsentFieldsTakeDefaults() {
        // The second return gives only its status, so its date and id must come out as empty text
        // and 0.
        val detail = mapper.map(parse(
            """{"uuid":"u-1","showReturnButton":true,"returns":[
                 {"id":7,"date":"2026-12-01","status":"IN_PROGRESS"},{"status":"CANCELLED"}]}"""))

        assertEquals("u-1", detail.uuid)
        assertEquals(true, detail.showReturnButton)
        // Returns keep their JSON order, and each status text maps onto the enum constant of the
        // same name.
        assertEquals(
            listOf(OrderReturnModel(date = "2026-12-01", id = 7L, status = OrderReturnStatusModel.IN_PROGRESS),
                OrderReturnModel(date = "", id = 0L, status = OrderReturnStatusModel.CANCELLED)),
            detail.returnModels)

        // An empty object gives showReturnButton false, an empty uuid and an empty, non-null list
        // of returns.
        val bare = mapper.map(parse("{}"))
        assertEquals(false, bare.showReturnButton)
        assertEquals("", bare.uuid)
        assertEquals(emptyList<OrderReturnModel>(), bare.returnModels)
    }
}
