/*
 * Reports the device type and the installed app version, reading both from the given Android
 * Context.
 */
package app.di5

import android.content.Context
import android.content.pm.PackageManager
import app.auth.DeviceInfoProvider
import com.norsania.norsania.extensions.isTablet
import timber.log.Timber

class DeviceInfo(private val context: Context) : DeviceInfoProvider {

    override val deviceType: String
        get() = if (context.resources.isTablet()) "tablet" else "smartphone"

    override val appVersion: String
        get() = try {
            // If the lookup fails, the error is logged at debug level and an empty string is used;
            // toString turns a null versionName into "null".
            context.packageManager.getPackageInfo(context.packageName, 0).versionName
        } catch (e: PackageManager.NameNotFoundException) {
            Timber.d(e); ""
        }.toString()


    companion object

}
