/*
 * Holds the shared fields of one tracking event and fills them through chainable setters, each
 * returning the same instance so calls can be strung together. Subclasses add their own fields,
 * but the inherited setters return the base type, so subclass setters must come first in a chain.
 * Five fields are lateinit and stay unset until their setter or trackingInfo runs, and reading one
 * earlier throws. The UTM fields start at defaults that utmInfo restores when given null.
 */
package com.norsania.norsania.tracking.model

open class BaseData {
    /**
     * Set by trackingInfo together with os and releaseVersion; reading it before that call throws
     * UninitializedPropertyAccessException.
     */
    lateinit var businessUnit: String
    lateinit var os: String
    lateinit var releaseVersion: String
    lateinit var loginContext: String
    var isNewPlatform: Boolean = false
    var eventLabel: String = ""
    var screenName: String = ""
    var eventName: String = ""
    var eventAction: String = ""
    var shopContext: String = ""
    var timestamp: String = ""
    var pagePath: String = ""
    /**
     * Only its own setter gives it a value, so it must be set before it is read.
     */
    lateinit var clientId: String
    var utmSource: String = "(direct)"
    var utmMedium: String = "(none)"
    var utmCampaign: String = "(not set)"
    var provider: String? = null

    /**
     * Read-only line item: each value is fixed at construction and exposed through a getter.
     */
    class Product(
            private val productId: String,
            private val sku: String,
            private val title: String,
            private val categoryId: String?,
            private val brand: String?,
            private val price: Double,
            private val quantity: Int,
            private val webSize: String? = "",
            private val eventId: String? = "")  {

        fun getBrand(): String? {
            return brand
        }

        fun getCategoryId(): String? {
            return categoryId
        }

        fun getProductId(): String {
            return productId
        }

        fun getSku(): String {
            return sku
        }

        fun getTitle(): String {
            return title
        }

        fun getEventId(): String? {
            return eventId
        }

        fun getPrice(): Double {
            return price
        }

        fun getQuantity(): Int {
            return quantity
        }

        fun getWebSize(): String? {
            return webSize
        }
    }

    /**
     * Sets the three lateinit fields in one call and returns this, like the other setters.
     */
    fun trackingInfo(businessUnit: String, os: String, releaseVersion: String): BaseData {
        this.businessUnit = businessUnit
        this.os = os
        this.releaseVersion = releaseVersion
        return this
    }

    fun loginContext(loginContext: String) = apply { this.loginContext = loginContext }
    fun provider(provider: String?) = apply { this.provider = provider }

    fun pagePath(pagePath: String) = apply { this.pagePath = pagePath }
    fun clientId(clientId: String) = apply { this.clientId = clientId }
    fun eventLabel(label: String) = apply { this.eventLabel = label }
    fun screenName(screenName: String) = apply { this.screenName = screenName }
    fun eventName(eventName: String) = apply { this.eventName = eventName }
    fun eventAction(eventAction: String) = apply { this.eventAction = eventAction }
    fun newPlatform(isNewPlatform: Boolean) = apply { this.isNewPlatform = isNewPlatform }
    /**
     * Maps the flag to a label: true gives PRV_2.0, and false, the default, gives PRV_1.0.
     */
    fun getPlatform(): String {
        return if (isNewPlatform) "PRV_2.0"
        else "PRV_1.0"
    }

    fun shopContext(shopContext: String) = apply { this.shopContext = shopContext }
    fun timestamp(timestamp: String) = apply { this.timestamp = timestamp }
    /**
     * Each null argument falls back to the field's initial default. For example, utmInfo(null,
     * "cpc", null) leaves the source as "(direct)" and the campaign as "(not set)".
     */
    fun utmInfo(utmSource: String?, utmMedium: String?, utmCampaign: String?) = apply {
        this.utmSource = utmSource ?: "(direct)"
        this.utmMedium = utmMedium ?: "(none)"
        this.utmCampaign = utmCampaign ?: "(not set)"
    }

}
