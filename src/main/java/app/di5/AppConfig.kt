/*
 * Supplies fixed country, build number and app name values through StateHolder.
 */
package app.di5

import app.auth.StateHolder

class AppConfig : StateHolder {
    override val country: String = "BR"
    override val buildNumber: String = "1589"
    override val appName: String = "APP"

    companion object
}
