package app.auth

/**
 * The device facts the app sends with its requests and tracking: the device type ("smartphone" or
 * "tablet") and the app's version name (app/di5/DeviceInfo reads both from the context), and the
 * operating system's name, "Android", as the older client (ws/base/WsRxBase) sent it.
 */
interface DeviceInfoProvider {

    val deviceType: String

    val appVersion: String

    val operatingSystemName: String get() = "Android"
}
