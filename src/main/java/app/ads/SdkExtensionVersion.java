/*
 * Reports two SDK extension versions from android.os.ext.SdkExtensions. Each getter first checks
 * Build.VERSION.SDK_INT and only then calls a nested singleton that holds the SdkExtensions call.
 * When the API level is outside the range a getter covers, it returns 0.
 */
package app.ads;

import android.os.Build;
import android.os.ext.SdkExtensions;

public final class SdkExtensionVersion {

    public static final SdkExtensionVersion INSTANCE = new SdkExtensionVersion();

    private SdkExtensionVersion() {
    }

   public final int getSdkExtensionVersion() {
        return Build.VERSION.SDK_INT >= 33
            ? AdServicesExtension.INSTANCE.getVersion()
            : 0;
    }

    public final int getSdk31ExtensionVersion() {
        // Only API levels 31 and 32 qualify, so on any other level, including 33 and above, this
        // returns 0.
        return Build.VERSION.SDK_INT == 31 || Build.VERSION.SDK_INT == 32
            ? Sdk31Extension.INSTANCE.getVersion()
            : 0;
    }

    private static final class Sdk31Extension {

        public static final Sdk31Extension INSTANCE = new Sdk31Extension();

        public final int getVersion() {
            return SdkExtensions.getExtensionVersion(31);
        }
    }

    private static final class AdServicesExtension {

        public static final AdServicesExtension INSTANCE = new AdServicesExtension();

        public final int getVersion() {
            // Asks SdkExtensions for the version of extension 1_000_000; the caller reaches this
            // only on API 33 or higher.
            return SdkExtensions.getExtensionVersion(1_000_000);
        }
    }
}
