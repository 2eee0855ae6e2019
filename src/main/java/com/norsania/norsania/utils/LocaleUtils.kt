package com.norsania.norsania.utils

import android.content.Context
import android.content.res.Configuration
import com.norsania.norsania.app.Country
import java.util.Locale

/**
 * Applies the language of the chosen country (pt-BR for Brazil) to the context's resources and to
 * the JVM default locale.
 */
object LocaleUtils {
    @JvmStatic
    fun setLocale(context: Context, country: Country) {
        val locale = Locale(country.language, country.code)
        Locale.setDefault(locale)
        val config = Configuration(context.resources.configuration)
        config.setLocale(locale)
        context.resources.updateConfiguration(config, context.resources.displayMetrics)
    }
}
