/*
 * Forces the pt-BR locale onto the resources of both the given context and the application
 * context, and makes it the JVM default locale as well.
 */
package app.ui3

import android.content.Context
import android.content.res.Configuration
import android.content.res.Resources
import android.os.LocaleList
import java.util.Locale

object LocaleHelper {
    @JvmStatic
    fun applyPortugueseLocale(context: Context) {
        val locale = Locale.forLanguageTag("pt-BR")
        updateLocale(context, locale)
        // The application context is updated too, so resources read through it also use pt-BR.
        updateLocale(context.applicationContext, locale)
    }

    private fun updateLocale(context: Context, locale: Locale) {
        val res = context.resources
        val config = res.configuration
        config.setLocales(LocaleList(locale))
        config.setLocales(LocaleList(locale))
        Locale.setDefault(locale)
        // Pushes the changed configuration back into these resources in place.
        res.updateConfiguration(config, res.displayMetrics)
    }
}
