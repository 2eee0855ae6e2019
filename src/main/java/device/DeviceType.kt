package device

/**
 * The kind of device the app runs on, as AndroidResourceProvider reads it: the mobile_mode flag
 * first, then the orientation.
 */
sealed class DeviceType {
    object Mobile : DeviceType()
}

object Portrait : DeviceType()

object Tablet : DeviceType()
