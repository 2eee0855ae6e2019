package com.norsania.norsania.utils.payment

/**
 * Provides a hardcoded fingerprint instead of a generated one.
 */

class HardcodedDeviceFingerPrintCreator: DeviceFingerPrintCreator {

    /**
     * Returns the same constant on every device and every call.
     */
    override fun create(): String {
        return ADYEN_FINGERPRINT
    }

    private val ADYEN_FINGERPRINT = "asdlkasdlkaslkdjlkasjdkla"

}
