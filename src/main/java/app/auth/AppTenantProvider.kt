package app.auth

/**
 * The tenant TenantHeadersInterceptor names on each request: the country and app of this build
 * ([StateHolder]) and the type of this device ([DeviceInfoProvider]).
 */
class AppTenantProvider(
    private val state: StateHolder,
    private val deviceInfo: DeviceInfoProvider,
) : TenantProvider {

    override fun getCountry(): String = state.country

    override fun getDevice(): String = deviceInfo.deviceType

    override fun getTenantId(): String = state.appName
}
