package resources

import device.DeviceType

/**
 * The device's kind and the app's string ids by name, read from the Android resources
 * (app.platform.AndroidResourceProvider); the settings and banner repositories read it.
 */
interface ResourceProvider {
    fun deviceType(): DeviceType

    fun getStringId(messageCode: String): Int
}
