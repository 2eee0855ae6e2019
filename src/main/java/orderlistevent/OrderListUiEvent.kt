package orderlistevent

import com.norsania.core.model.enums.BusinessType
import events.UiEvent

/** What the order list asks its activity to do. */
sealed interface OrderListUiEvent : UiEvent {
    data class OpenOrderDetail(
        val orderId: String,
        val businessType: BusinessType,
        val campaignName: String,
        val isMulticampaign: Boolean
    ) : OrderListUiEvent
}
