package app.auth

/** The tenant values TenantHeadersInterceptor sends on each request (x-szb-country/device/tenant-id). */
interface TenantProvider {

    fun getCountry(): String

    fun getDevice(): String

    fun getTenantId(): String
}
