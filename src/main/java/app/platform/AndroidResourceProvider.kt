/*
 * Answers platform queries from Android resources. It picks the device type from the mobile_mode
 * boolean and the screen orientation. It also finds a string resource id by its name.
 */
package app.platform

import android.content.Context
import android.content.res.Configuration
import com.norsania.br.R
import device.DeviceType
import device.Portrait
import device.Tablet
import logging.Logger
import resources.ResourceProvider

class AndroidResourceProvider(private val context: Context): ResourceProvider {

    override fun deviceType(): DeviceType {
        // mobile_mode takes priority over orientation. Otherwise portrait gives Portrait, and any
        // other orientation gives Tablet.
        return if (context.resources.getBoolean(R.bool.mobile_mode)) DeviceType.Mobile
        else if (context.resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT) Portrait
        else Tablet
    }

    override fun getStringId(messageCode: String): Int {
        try {
            return context.resources.getIdentifier(
                messageCode,
                "string",
                context.packageName
            )
        }catch (e: Exception) {
            Logger.warn(e)
            // -1 marks only a thrown exception. A name with no matching resource makes
            // getIdentifier return 0.
            return -1
        }
    }
}
