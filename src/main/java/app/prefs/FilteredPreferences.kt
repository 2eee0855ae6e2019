package app.prefs

import android.content.SharedPreferences

internal class FilteredPreferences(
    private val prefs: SharedPreferences, private val keys: Set<String>?
) {
    /**
     * Read from prefs again on every access. Null keys keeps every entry. Set values become lists,
     * and other values pass through unchanged.
     */
    val filteredPreferences: Map<String, *>
        get() = prefs.all
            // Filter only the prefs that should be read
            .filterKeys { keys?.contains(it) ?: true }
            // Convert sets to lists
            .mapValues { entry ->
                if (entry.value is Set<*>) {
                    (entry.value as Set<*>).toList()
                } else {
                    entry.value
                }

            }
}
