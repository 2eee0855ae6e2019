/*
 * Converts a remote tracking history into the list of steps shown for an order, keeping the order
 * in which the steps arrive. mapHistory sends each remote step through toTrackingStep, which
 * copies the id, date and texts and hands the status, step kind and optional link to the functions
 * below. The status and step mappings are exhaustive when expressions over the remote types. The
 * link mapping falls back to defaults for a missing or unrecognised icon or document type.
 */
package app.mapper.orders

import com.norsania.remote.model.orders.OrderTrackingHistoryRemote
import com.norsania.remote.model.orders.OrderTrackingStepRemote
import mapper.ApiMapper
import order.OrderTracking
import order.OrderTrackingLink

class TrackingHistoryMapper : ApiMapper {
    override fun mapHistory(from: OrderTrackingHistoryRemote): List<OrderTracking> {
        return from.steps.map { toTrackingStep(it) }
    }

    private fun toTrackingStep(remote: OrderTrackingStepRemote): OrderTracking {
        return OrderTracking(
            id = remote.id,
            date = remote.date,
            title = remote.title,
            description = remote.description,
            status = mapStatus(remote.trackingStatus),
            link = toStepLink(
                url = remote.url,
                iconType = remote.stepUrlIcon,
                documentType = remote.stepUrlType
            ),
            step = mapStepState(remote.step)
        )
    }

    /**
     * There is no else branch, so a case added to the remote status will not compile until it is
     * mapped here.
     */
    fun mapStatus(from: OrderTrackingStepRemote.TrackingStatus): OrderTracking.OrderTrackingStatus {
        return when (from) {
            OrderTrackingStepRemote.TrackingStatus.SUCCESS -> OrderTracking.OrderTrackingStatus.SUCCESS
            OrderTrackingStepRemote.TrackingStatus.ERROR -> OrderTracking.OrderTrackingStatus.ERROR
            OrderTrackingStepRemote.TrackingStatus.IN_PROGRESS -> OrderTracking.OrderTrackingStatus.IN_PROGRESS
        }
    }

    /**
     * Remote and app step names differ: RECEIVED becomes CONFIRMED, BILLED becomes FISCAL_NOTE,
     * IN_EXPEDITION becomes PREPARING and IN_DELIVERY becomes IN_TRANSIT. Both REQUESTED_PRODUCTS
     * and ORDER_IN_WAREHOUSE collapse to PROCESSED, so the two cannot be told apart after mapping.
     */
    fun mapStepState(from: OrderTrackingStepRemote.Step): OrderTracking.OrderTrackingStep {
        return when (from) {
            OrderTrackingStepRemote.Step.RECEIVED -> OrderTracking.OrderTrackingStep.CONFIRMED
            OrderTrackingStepRemote.Step.APPROVED -> OrderTracking.OrderTrackingStep.APPROVED
            OrderTrackingStepRemote.Step.REQUESTED_PRODUCTS, OrderTrackingStepRemote.Step.ORDER_IN_WAREHOUSE -> OrderTracking.OrderTrackingStep.PROCESSED
            OrderTrackingStepRemote.Step.BILLED -> OrderTracking.OrderTrackingStep.FISCAL_NOTE
            OrderTrackingStepRemote.Step.IN_EXPEDITION -> OrderTracking.OrderTrackingStep.PREPARING
            OrderTrackingStepRemote.Step.IN_DELIVERY -> OrderTracking.OrderTrackingStep.IN_TRANSIT
            OrderTrackingStepRemote.Step.DELIVERED -> OrderTracking.OrderTrackingStep.DELIVERED
            OrderTrackingStepRemote.Step.ERROR -> OrderTracking.OrderTrackingStep.ERROR
            OrderTrackingStepRemote.Step.PREMIUM_DELIVERED -> OrderTracking.OrderTrackingStep.PREMIUM_DELIVERED
            OrderTrackingStepRemote.Step.IN_PRODUCTION -> OrderTracking.OrderTrackingStep.IN_PRODUCTION
        }
    }

    /**
     * A null or empty URL means the step has no link at all, whatever the icon and type say.
     * Otherwise only DOWNLOAD_FISCAL_NOTE gives the download icon, and a null or any other icon
     * gives LOCATION. For example, a URL with a null icon and type PDF yields a LOCATION icon with
     * linkType PDF.
     */
    fun toStepLink(
        url: String?,
        iconType: OrderTrackingStepRemote.UrlIcon?,
        documentType: OrderTrackingStepRemote.UrlType?
    ): OrderTrackingLink? {
        return if (url.isNullOrEmpty()) {
            null
        } else {
            OrderTrackingLink(
                linkUrl = url,
                icon = when (iconType) {
                    OrderTrackingStepRemote.UrlIcon.DOWNLOAD_FISCAL_NOTE -> OrderTrackingLink.LinkIcon.DOWNLOAD
                    else -> OrderTrackingLink.LinkIcon.LOCATION
                },
                linkType = toDocumentType(documentType)
            )
        }
    }

    /**
     * Only PDF is recognised; null or any other type is treated as a web link.
     */
    private fun toDocumentType(type: OrderTrackingStepRemote.UrlType?): OrderTrackingLink.LinkType {
        return when (type) {
            OrderTrackingStepRemote.UrlType.PDF -> OrderTrackingLink.LinkType.PDF
            else -> OrderTrackingLink.LinkType.WEB
        }
    }
}
