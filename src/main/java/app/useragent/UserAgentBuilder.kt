/*
 * Builds a user-agent string from the app id, version and device details.
 */
package app.useragent

import android.os.Build

class UserAgentBuilder(
    private val applicationId: String,
    private val versionName: String,
    private val versionCode: Int
) {

     /**
      * Result shape: "Android/build:<id>/<name> <code> (<model> Build/<board>; Android <release>)
      * AndroidDevKit".
      */
     fun buildUserAgent(): String {
        return buildString {
            append("Android")
            append("/")
            append("build:$applicationId/$versionName $versionCode")
        }.toString() + " " + "(" + "${Build.MODEL} Build/${Build.BOARD};" + " " + "Android ${Build.VERSION.RELEASE}" + ")" + " " + "AndroidDevKit"
    }
}
