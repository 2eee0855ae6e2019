package app.auth

/**
 * The fixed facts of this build of the app: its country, build number and app name
 * (app/di5/AppConfig holds them).
 */
interface StateHolder {

    val country: String

    val buildNumber: String

    val appName: String
}
