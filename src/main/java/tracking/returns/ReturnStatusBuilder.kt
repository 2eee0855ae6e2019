/*
 * Builds the UI state for a return's tracking screen: a list of tracking steps, product rows,
 * detail-screen flags and a saved download. buildSteps walks the fixed status list in the
 * companion object and finds the current status's position in it. Every step at or before that
 * position is treated as selected. It then asks stepForStatus for each step, which hands the
 * InProgress step to buildExplanation for its long rich-text description with clickable carrier
 * links. Link taps report their URL through the onClickUrl callback. Text comes from
 * resourcesProvider, while context is used only when saveStreamAsUri writes a stream to the
 * Downloads directory.
 */
package tracking.returns

import android.content.Context
import android.net.Uri
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.LinkAnnotation
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextLinkStyles
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.withLink
import androidx.compose.ui.text.withStyle
import app.orders.tracking.ItemOrderTrackingStepState
import app.orders.tracking.UIOrderTrackingLink
import app.refund.UIOrderRefundDetailState as RefundDetailState
import app.ui.theme.ColorPalette
import app.update.appendSuffix
import com.norsania.norsania.ui.myaccount.orders.helpers.StorageHelper as StreamSaver
import app.delivery2.CarrierType
import com.norsania.br.R
import itemorder.ItemOrderProductState
import order.OrderEticketData
import order.OrderRefundProduct
import order.OrderStatus
import order.OrderTrackingLink
import app.price.PriceParser
import resources.ResourcesProvider
import ui.graphics.Icon
import ui.graphics.UiText
import java.io.InputStream

/**
 * Holds no mutable state, so each method result depends only on its arguments and the injected
 * providers.
 */
class ReturnStatusBuilder(
    private val resourcesProvider: ResourcesProvider,
    private val context: Context,
) {
    /**
     * Builds the InProgress step; unlike the other steps its description is built whether or not
     * the step is selected, and only the color reflects selection.
     */
    private fun buildExplanation(
        orderId: Long,
        campaignName: String,
        eticketData: OrderEticketData?,
        color: Color,
        onClickUrl: (String) -> Unit
    ): ItemOrderTrackingStepState {
        // A null ticket, null name or empty name all fall back to the no-conveyor resource string.
        val carrierName = eticketData?.carrierName?.takeIf { it.isNotEmpty() }
            ?: resourcesProvider.getString(R.string.order_status_step_no_conveyor)
        // A missing ticket or carrier type counts as OTHERS, so only the generic carrier-URL
        // section below can apply.
        val carrierType = eticketData?.player ?: CarrierType.OTHERS
        // Defaults to an empty string; an empty URL makes the generic section further down get
        // skipped entirely.
        val carrierUrl = eticketData?.carrierUrl ?: ""
        // getOrNull yields null when the list is shorter, so a ticket with one extra link produces
        // only the first extra paragraph.
        val otherLink1 = eticketData?.otherLinks?.getOrNull(0)
        val otherLink2 = eticketData?.otherLinks?.getOrNull(1)

        return ItemOrderTrackingStepState(
            title = UiText.ResourceText(R.string.order_return_status_open),
            icon = Icon.DrawableIcon(drawableRes = R.drawable.ic_step_return_in_transit),
            description = buildAnnotatedString {
                // Each label is followed by a space and a bold value ending in a newline; the
                // campaign line adds a blank line to separate the order block from the
                // authorization block.
                append(resourcesProvider.getString(R.string.tracking_returns_requested_explanation_order_id) + " ")
                withStyle(style = SpanStyle(fontWeight = FontWeight.Bold)) {
                    append("$orderId\n")
                }
                append(resourcesProvider.getString(R.string.tracking_returns_requested_explanation_campaign_name) + " ")
                withStyle(style = SpanStyle(fontWeight = FontWeight.Bold)) {
                    append("$campaignName\n\n")
                }
                append(resourcesProvider.getString(R.string.tracking_returns_requested_explanation_authorization_code) + " ")
                withStyle(style = SpanStyle(fontWeight = FontWeight.Bold)) {
                    // An empty code is treated the same as a missing one and shows the no-code
                    // resource text.
                    val etCode = eticketData?.eTicketCode?.takeIf { it.isNotEmpty() }
                        ?: resourcesProvider.getString(R.string.order_status_step_no_code)
                    append("$etCode\n")
                }
                append(resourcesProvider.getString(R.string.tracking_returns_requested_explanation_authorization_data) + " ")
                withStyle(style = SpanStyle(fontWeight = FontWeight.Bold)) {
                    val etData = eticketData?.eTicketData?.takeIf { it.isNotEmpty() }
                        ?: resourcesProvider.getString(R.string.order_status_step_no_data)
                    append("$etData\n")
                }
                append(resourcesProvider.getString(R.string.tracking_returns_requested_explanation_authorization_conveyor) + " ")
                withStyle(style = SpanStyle(fontWeight = FontWeight.Bold)) {
                    // Only a JADLOG carrier name becomes a link to carrierUrl; every other carrier
                    // name is plain bold text.
                    if (carrierType == CarrierType.JADLOG) {
                        // The listener casts the annotation back to Url and forwards its url, so
                        // the caller decides how the address is opened.
                        withLink(
                            LinkAnnotation.Url(
                                url = carrierUrl,
                                styles = TextLinkStyles(
                                    style = SpanStyle(
                                        color = Color.Blue,
                                        textDecoration = TextDecoration.Underline
                                    )
                                ),
                                linkInteractionListener = {
                                    onClickUrl.invoke((it as LinkAnnotation.Url).url)
                                },
                            )
                        ) { append(carrierName) }
                    } else {
                        append(carrierName)
                    }
                }
                // The important title and message are appended for every carrier, after a blank
                // line.
                append("\n\n")
                withStyle(style = SpanStyle(fontWeight = FontWeight.Bold)) {
                    append(resourcesProvider.getString(R.string.tracking_returns_requested_explanation_important_title))
                }
                append(resourcesProvider.getString(R.string.tracking_returns_requested_explanation_important_message))
                // JADLOG gets a fixed "more" message plus up to two optional link lines; other
                // carriers get one "more" line linking to carrierUrl, and nothing at all when that
                // URL is empty.
                if (carrierType == CarrierType.JADLOG) {
                    append("\n\n")
                    withStyle(style = SpanStyle(fontWeight = FontWeight.Bold)) {
                        append("${resourcesProvider.getString(R.string.tracking_returns_requested_explanation_more_title)}\n")
                    }
                    append(resourcesProvider.getString(R.string.tracking_returns_requested_explanation_more_message_jadlog))
                    // Example: otherLinks = [a] gives one line of message, space, a "here" link to
                    // a and a period, while the second block is skipped.
                    if (!otherLink1.isNullOrEmpty()) {
                        append("\n")
                        append(resourcesProvider.getString(R.string.tracking_returns_requested_explanation_more_message_jadlog_2) + " ")
                        withLink(
                            LinkAnnotation.Url(
                                url = otherLink1,
                                styles = TextLinkStyles(
                                    style = SpanStyle(
                                        color = Color.Blue,
                                        textDecoration = TextDecoration.Underline
                                    )
                                ),
                                linkInteractionListener = {
                                    onClickUrl.invoke((it as LinkAnnotation.Url).url)
                                },
                            ), block = {
                                append(resourcesProvider.getString(R.string.here))
                            })
                        append(".")
                    }
                    // Same layout as the first extra link, but with the third JADLOG message and
                    // the second list entry.
                    if (!otherLink2.isNullOrEmpty()) {
                        append("\n")
                        append(resourcesProvider.getString(R.string.tracking_returns_requested_explanation_more_message_jadlog_3) + " ")
                        withLink(
                            LinkAnnotation.Url(
                                url = otherLink2,
                                styles = TextLinkStyles(
                                    style = SpanStyle(
                                        color = Color.Blue,
                                        textDecoration = TextDecoration.Underline
                                    )
                                ),
                                linkInteractionListener = {
                                    onClickUrl.invoke((it as LinkAnnotation.Url).url)
                                },
                            ), block = {
                                append(resourcesProvider.getString(R.string.here))
                            })
                        append(".")
                    }
                } else if (!carrierUrl.isNullOrEmpty()) {
                    append("\n\n")
                    withStyle(style = SpanStyle(fontWeight = FontWeight.Bold)) {
                        append("${resourcesProvider.getString(R.string.tracking_returns_requested_explanation_more_title)}\n")
                    }
                    append("${resourcesProvider.getString(R.string.tracking_returns_requested_explanation_more_message_other)} ")
                    withLink(
                        LinkAnnotation.Url(
                            url = carrierUrl,
                            styles = TextLinkStyles(
                                style = SpanStyle(
                                    color = Color.Blue,
                                    textDecoration = TextDecoration.Underline
                                )
                            ),
                            linkInteractionListener = {
                                onClickUrl.invoke((it as LinkAnnotation.Url).url)
                            },
                        ), block = {
                            append(resourcesProvider.getString(R.string.here))
                        })
                    append(".")
                }
            },
            color = color
        )
    }

    /**
     * Returns the step for one status: Pending and Authorized get a description only when
     * selected, InProgress always gets one, and any other status returns null, which buildSteps
     * drops.
     */
    fun stepForStatus(
        status: OrderStatus,
        isSelected: Boolean,
        orderId: Long,
        campaignName: String,
        eticketData: OrderEticketData?,
        hasPdf: Boolean,
        onClickUrl: (String) -> Unit
    ): ItemOrderTrackingStepState? {
        // Picks palette value K for selected steps and D for the rest, then turns it into a
        // Compose Color through its packed ULong value.
        val color = Color((if (isSelected) ColorPalette.getColorK() else ColorPalette.getColorD()).toULong())

        return when (status) {
            OrderStatus.Pending -> {
                val title = UiText.ResourceText(R.string.order_return_status_revision)
                // A null description lets the unselected step show only its title and icon.
                val description = if (isSelected) {
                    buildAnnotatedString {
                        append(resourcesProvider.getString(R.string.tracking_returns_revision_explanation))
                    }
                } else {
                    null
                }
                val icon = Icon.DrawableIcon(drawableRes = R.drawable.ic_step_return_in_conference)
                ItemOrderTrackingStepState(
                    title = title,
                    description = description,
                    icon = icon,
                    color = color
                )
            }

            // The description alternates plain and bold segments, each plain segment ending in a
            // newline and each bold one followed by a space.
            OrderStatus.Authorized -> {
                val title = UiText.ResourceText(R.string.tracking_returns_detail_reimbursed)
                val description = if (isSelected) {
                    buildAnnotatedString {
                        append(resourcesProvider.getString(R.string.tracking_returns_detail_authorized_message_1) + "\n")
                        withStyle(style = SpanStyle(fontWeight = FontWeight.Bold)) {
                            append(resourcesProvider.getString(R.string.tracking_returns_detail_authorized_message_2) + " ")
                        }
                        append(resourcesProvider.getString(R.string.tracking_returns_detail_authorized_message_3) + "\n")
                        withStyle(style = SpanStyle(fontWeight = FontWeight.Bold)) {
                            append(resourcesProvider.getString(R.string.tracking_returns_detail_authorized_message_4) + " ")
                        }
                        append(resourcesProvider.getString(R.string.tracking_returns_detail_authorized_message_5))
                    }
                } else {
                    null
                }
                val icon = Icon.DrawableIcon(drawableRes = R.drawable.ic_step_approved)
                // The download link is attached only when hasPdf is true and is typed PDF so the
                // screen can tell it apart from other link kinds.
                val link = if (hasPdf) UIOrderTrackingLink(
                    icon = Icon.DrawableIcon(drawableRes = R.drawable.ic_download),
                    type = OrderTrackingLink.LinkType.PDF
                ) else null
                ItemOrderTrackingStepState(
                    title = title,
                    description = description,
                    icon = icon,
                    color = color,
                    link = link
                )
            }

            // Shares the selection color but ignores isSelected for its text, as buildExplanation
            // always builds the description.
            OrderStatus.InProgress ->
                buildExplanation(orderId, campaignName, eticketData, color, onClickUrl)

            else -> null
        }
    }

    /**
     * Maps one refund product to a display row: the image address comes from appendSuffix with the
     * fixed host and imgUrl, quantity is a resource text with the count as argument, and the price
     * is formatted by PriceParser.
     */
    fun mapProduct(from: OrderRefundProduct): ItemOrderProductState {
        return ItemOrderProductState(
            image = appendSuffix("https://images.shop.example", from.imgUrl),
            description = from.description,
            quantity = UiText.ResourceText(R.string.return_products_quantity_option, from.quantity),
            total = PriceParser.formatPrice(from.price)
        )
    }

    /**
     * Passes both flags straight into the refund detail state with no extra logic.
     */
    fun createOptions(
        hasEticketDetail: Boolean,
        showMessageOfReturnAuthorized: Boolean
    ): RefundDetailState {
        return RefundDetailState(
            showWaybill = hasEticketDetail,
            showSuccessBanner = showMessageOfReturnAuthorized
        )
    }

    /**
     * Writes the stream to a Downloads file named by the resolved titleId string and returns a Uri
     * for it, or null when StreamSaver returns no file.
     */
    fun saveStreamAsUri(stream: InputStream, titleId: Int): Uri? {
        val savedFile = StreamSaver.writeBytesStreamToDownloadsDirectoryFile(resourcesProvider.getString(titleId), context, stream)
        return savedFile?.let { StreamSaver.getUriFromFile(context, it) }
    }

    /**
     * Keeps the input order, one row per product.
     */
    fun mapProducts(list: List<OrderRefundProduct>): List<ItemOrderProductState> {
        return list.map(::mapProduct)
    }

    /**
     * Builds the full step list for the given current status, or a single canceled step when that
     * status is not one of the tracked ones.
     */
    fun buildSteps(
        status: OrderStatus,
        orderId: Long,
        campaignName: String,
        eticketData: OrderEticketData?,
        hasPdf: Boolean,
        onClickUrl: (String) -> Unit,
    ): List<ItemOrderTrackingStepState> {
        // indexOf returns -1 for any status outside stepStatuses, which selects the canceled
        // branch.
        val currentStatusIndex = stepStatuses.indexOf(status)

        return if (currentStatusIndex != -1) {
            // Example: status Pending has index 1, so InProgress (0) and Pending (1) are selected
            // and Authorized (2) is not; all three tracked statuses map to non-null steps, so
            // three steps come back.
            stepStatuses
                .mapIndexedNotNull { index, status ->
                    val isSelected = index <= currentStatusIndex

                    stepForStatus(
                        status,
                        isSelected,
                        orderId,
                        campaignName,
                        eticketData,
                        hasPdf,
                        onClickUrl
                    )
                }
        } else {
            // The error step has no description or link, uses palette value P and is flagged
            // isError so it renders as a failure.
            listOf(
                ItemOrderTrackingStepState(
                    title = UiText.ResourceText(R.string.tracking_returns_detail_canceled),
                    icon = Icon.DrawableIcon(drawableRes = R.drawable.ic_step_error),
                    color = Color(ColorPalette.getColorP().toULong()),
                    isError = true
                )
            )
        }
    }

    /**
     * The list order drives both display order and selection, because a step counts as selected
     * whenever its index is at or before the current one.
     */
    companion object {
        // Tracking steps in display order; a status outside this list is shown as canceled
        private val stepStatuses = listOf(
            OrderStatus.InProgress, OrderStatus.Pending, OrderStatus.Authorized
        )
    }
}
