/*
 * Supplies the JVM default locale for the chat time patterns.
 */
package app.chat.feed

import java.util.Locale

internal object LocaleProvider {
    fun getDefaultLocale(): Locale {
        return Locale.getDefault()
    }
}
