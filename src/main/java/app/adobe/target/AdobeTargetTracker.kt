/*
 * Sends analytics events to Adobe Experience Platform Edge as XDM experience events and keeps the
 * Edge identity in step with the signed-in member. The three visit methods route cart, purchase
 * and campaign-home screen view events to handlers. Each handler launches a coroutine that loads
 * the member, reads the latest version string, resolves a scope variant, builds the XDM map and
 * sends it. Every built event carries an identityMap holding the member id as an authenticated
 * customerid. Member information events register the identity, and the logout event resets
 * identities.
 */
package app.adobe.target

import api.VersionApi
import app.adobe.EnvVarFetcherJ
import app.analytics2.AnalyticsEvent
import app.analytics2.EcommerceAddToCart
import app.analytics2.EcommerceEvent
import app.analytics2.EcommercePurchase
import app.analytics2.EcommerceProduct
import app.analytics2.LogoutEvent
import app.analytics2.ScreenViewCampaignHome
import app.analytics2.ScreenViewEvent
import app.analytics2.UserInformation
import app.member.MemberCounter
import app.tracking4.AnalyticsListener
import app.visitor.ItemVisitor
import app.visitor.NodeVisitor
import app.visitor.QueryVisitor
import com.adobe.marketing.mobile.Edge
import com.adobe.marketing.mobile.ExperienceEvent
import com.adobe.marketing.mobile.MobileCore
import com.adobe.marketing.mobile.edge.identity.AuthenticatedState
import com.adobe.marketing.mobile.edge.identity.EdgeIdentity
import com.adobe.marketing.mobile.edge.identity.IdentityItem
import com.adobe.marketing.mobile.edge.identity.IdentityMap
import arrow.core.getOrElse
import com.norsania.core.model.enums.BusinessType
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import logging.Logger2
import member2.Member

/**
 * The handlers are fire-and-forget: each one launches on the scope below and returns at once, so
 * callers never see completion or failure.
 */
class AdobeTargetTracker(
    private val getMemberUseCase: MemberCounter,
    private val isAdobeTargetMBOXEnabledUseCase: EnvVarFetcherJ,
    private val trackingRepository: VersionApi,
    dispatcher: CoroutineDispatcher,
) : AnalyticsListener, NodeVisitor, QueryVisitor, ItemVisitor {

    /**
     * Every handler launches on this scope, and so does the missing-ECID path in sendExperience.
     * Events can therefore be sent concurrently and complete in any order.
     */
    private val dispatcher = CoroutineScope(dispatcher)

    /**
     * This fragment is merged into each XDM map with plus. The member id is sent as a string, so
     * 42L becomes "42", and it is marked authenticated under the customerid namespace.
     */
    private fun buildIdentityMap(memberId: Long) =
        mapOf(
            "identityMap" to mapOf(
                "customerid" to listOf(mapOf("id" to memberId.toString(), "authenticatedState" to "authenticated"))
            )
        )

    /**
     * The scope suffix is the variant: "1p" gives api-mobile-vitrine-view-mbox-1p. A null variant
     * falls back to the shared api-mobile-vitrine-mbox scope.
     */
    private fun buildViewEvent(memberId: Long, product: String, variant: String?) =
        ExperienceEvent.Builder()
            .setXdmSchema(
                mapOf(
                    "eventType" to "commerce.productViews",
                    "commerce" to mapOf(
                        "productListViews" to mapOf("value" to 1)
                    ),
                    "productListItems" to listOf(mapOf("SKU" to product)),
                    "_experience" to mapOf(
                        "propositionEventType" to mapOf("display" to 1),
                        "decisioning" to mapOf(
                            "propositions" to listOf(
                                mapOf(
                                    "scope" to (variant
                                        ?.let { "api-mobile-vitrine-view-mbox-$it" }
                                        ?: "api-mobile-vitrine-mbox")
                                )
                            )
                        )
                    ),
                )
                    .plus(buildIdentityMap(memberId))
            ).build()

    /**
     * This has the same shape as the view event, but uses commerce.productListAdds and the cart
     * scope family.
     */
    private fun buildCartEvent(memberId: Long, product: String, variant: String?) =
        ExperienceEvent.Builder()
            .setXdmSchema(
                mapOf(
                    "eventType" to "commerce.productListAdds",
                    "commerce" to mapOf(
                        "productListAdds" to mapOf("value" to 1)
                    ),
                    "productListItems" to listOf(mapOf("SKU" to product)),
                    "_experience" to mapOf(
                        "propositionEventType" to mapOf("display" to 1),
                        "decisioning" to mapOf(
                            "propositions" to listOf(
                                mapOf(
                                    "scope" to (variant
                                        ?.let { "api-mobile-vitrine-cart-mbox-$it" }
                                        ?: "api-mobile-vitrine-mbox")
                                )
                            )
                        )
                    ),
                )
                    .plus(buildIdentityMap(memberId))
            ).build()

    /**
     * Items are grouped by campaignId, so each campaign becomes one SKU entry whose priceTotal
     * sums its items. For example, campaign 7 items priced 10 and 5 plus a campaign 9 item priced
     * 3 give SKU 7 with total 15, then SKU 9 with total 3. Groups keep first-appearance order.
     */
    private fun buildPurchaseEvent(memberId: Long, event: EcommercePurchase, variant: String?): ExperienceEvent {
        return ExperienceEvent.Builder()
            .setXdmSchema(
                mapOf(
                    "eventType" to "commerce.order",
                    "commerce" to mapOf(
                        "order" to mapOf(
                            "purchaseID" to event.transactionId,
                        ),
                    ),
                    "productListItems" to event
                        .items
                        .groupBy(EcommerceProduct::campaignId)
                        .map { (campaignId, items) ->
                            mapOf(
                                "SKU" to campaignId,
                                "priceTotal" to items.sumOf(EcommerceProduct::price),
                            )
                        },
                    "_experience" to mapOf(
                        "propositionEventType" to mapOf("display" to 1),
                        "decisioning" to mapOf(
                            "propositions" to listOf(
                                mapOf(
                                    "scope" to (variant
                                        ?.let { "api-mobile-vitrine-purchase-mbox-$it" }
                                        ?: "api-mobile-vitrine-mbox")
                                )
                            )
                        )
                    ),
                )
                    .plus(buildIdentityMap(memberId))
            ).build()
    }

    // With the MBOX flag on, the scope suffix follows the business type; otherwise the tracked variant
    private suspend fun resolveVariant(businessType: BusinessType, baseline: String): String? {
        // A null result from the flag fetch counts as off.
        return if (isAdobeTargetMBOXEnabledUseCase.fetch().getOrNull() ?: false) {
            // With the flag on, only the two listed business types get a suffix. Any other type
            // yields null and the generic scope.
            when (businessType) {
                BusinessType.FLASH_SALES -> "1p"
                BusinessType.MARKETPLACE -> "3p"
                else -> null
            }
        } else {
            // With the flag off, the version string is matched case-insensitively. "B" gives "b"
            // and "Baseline" gives "control"; anything else yields null.
            when (baseline.lowercase()) {
                "a", "b", "c" -> baseline.lowercase()
                "baseline" -> "control"
                else -> null
            }
        }
    }

    private fun identifyMember(memberId: String) {
        Logger2.info("Identifying member: $memberId in Adobe Target")
        // The third argument marks this identity as primary.
        val myIdentity = IdentityItem(memberId, AuthenticatedState.AUTHENTICATED, true)
        val identityMap = IdentityMap().apply {
            addItem(myIdentity, "customerid")
        }
        EdgeIdentity.updateIdentities(identityMap)
    }

    /**
     * This is reached only from visitItem when the logout event arrives.
     */
    private fun clearMemberIdentity() {
        Logger2.info("Cleaning member identification in Adobe Target")
        MobileCore.resetIdentities()
    }

    private fun onCartEvent(event: EcommerceAddToCart) {
        dispatcher.launch {
            // If getMember fails, the coroutine ends silently and the event is dropped without
            // being sent or logged.
            val member = getMemberUseCase.getMember().getOrElse { return@launch }
            // The version string is read again for every event. It only affects the scope when the
            // MBOX flag is off.
            val baseline = trackingRepository.getLatestVersion()
            val variant = resolveVariant(event.type, baseline)
            // The cart SKU is the product's campaignId, matching the SKU values used for
            // purchases.
            val experienceEvent = buildCartEvent(member.id, event.product.campaignId, variant)
            experienceEvent.sendExperience(member)
        }
    }

    private fun onScreenView(event: ScreenViewCampaignHome) {
        dispatcher.launch {
            val member = getMemberUseCase.getMember().getOrElse { return@launch }
            val baseline = trackingRepository.getLatestVersion()
            val variant = resolveVariant(event.businessType, baseline)
            // The campaign id is converted to a string so it is sent in the same form as the other
            // SKUs.
            val experienceEvent = buildViewEvent(member.id, event.campaignId.toString(), variant)
            experienceEvent.sendExperience(member)
        }
    }

    private fun onPurchaseEvent(event: EcommercePurchase) {
        dispatcher.launch {
            val member = getMemberUseCase.getMember().getOrElse { return@launch }
            val baseline = trackingRepository.getLatestVersion()
            val variant = resolveVariant(event.type, baseline)
            val experienceEvent = buildPurchaseEvent(member.id, event, variant)
            experienceEvent.sendExperience(member)
        }
    }

    private fun ExperienceEvent.sendExperience(member: Member) {
        Logger2.debug("ExperienceEvent to send: ${this.xdmSchema}")

        // The ECID lookup is asynchronous, so which send path runs is decided inside the callback.
        EdgeIdentity.getExperienceCloudId { ecid ->

            if (ecid.isNullOrEmpty()) {
                Logger2.warning("Adobe Target ECID is MISSING!")

                // With no ECID, the member identity is registered first and the event is sent
                // afterwards in a new coroutine. Inside launch, this@sendExperience is needed to
                // refer to the event rather than the coroutine scope.
                dispatcher.launch {
                    identifyMember(member.id.toString())
                    Edge.sendEvent(this@sendExperience) { list ->
                        logEdgeProcessed(list)
                    }
                }

            } else {

                // With an ECID present, the event is sent directly and the identity is not
                // registered again.
                Edge.sendEvent(this) { list ->
                    logEdgeResult(list)
                }
            }
        }
    }

    private fun logEdgeResult(list: List<*>?) {
        Logger2.debug("Edge processed an Experience Event: $list")
    }

    /**
     * This writes the same message as logEdgeResult and is used only on the missing-ECID path.
     */
    private fun logEdgeProcessed(list: List<*>?) {
        Logger2.debug("Edge processed an Experience Event: $list")
    }

    /**
     * Events other than UserInformation and the logout event are ignored.
     */
    override fun visitItem(event: AnalyticsEvent) {
        when (event) {
            is UserInformation -> identifyMember(event.id.toString())
            // The logout event is matched by equality with the LogoutEvent value, not by type
            // check.
            LogoutEvent -> clearMemberIdentity()
            else -> Unit
        }
    }

    /**
     * Only add-to-cart and purchase events are forwarded; other e-commerce events are ignored.
     */
    override fun visitQuery(event: EcommerceEvent) {
        when (event) {
            is EcommerceAddToCart -> onCartEvent(event)
            is EcommercePurchase -> onPurchaseEvent(event)
            else -> Unit
        }
    }

    /**
     * Only campaign-home screen views produce a view event; all other screens are ignored.
     */
    override fun visitNode(screenView: ScreenViewEvent) {
        when (screenView) {
            is ScreenViewCampaignHome -> onScreenView(screenView)
            else -> Unit
        }
    }

    companion object
}
