package com.norsania.norsania.utils.payment

/**
 * Creates the device fingerprint used to identify the device that has been
 * used for an Adyen payment.
 */
interface DeviceFingerPrintCreator {
    /**
     * Returns the fingerprint string sent with an Adyen payment.
     */
    fun create(): String
}
