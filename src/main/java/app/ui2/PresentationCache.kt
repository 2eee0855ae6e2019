package app.ui2

import presentation.Presentation
import java.lang.ref.WeakReference

class PresentationCache private constructor() {

    private val presentations: MutableMap<String, WeakReference<Presentation>> = mutableMapOf()

    fun getLivePresentations(): List<Presentation> {
        // collect expired entries in a temporary map so the map isn't modified while iterating
        val expired = mutableMapOf<String, WeakReference<Presentation>>()
        // An entry expires once its Presentation has been collected; get() returns null.
        presentations.forEach { (key, value) ->
            value.get()?.let { value } ?: expired.put(key, value)
        }

        // remove the expired items
        expired.forEach { (keyValue, _) -> presentations.remove(keyValue) }

        // return strong references to the live presentations
        return presentations.values.mapNotNull { it.get() }
    }

    fun register(presentation: Presentation) {
        // Keyed by key(), so a second presentation with an equal key replaces the first.
        presentations[presentation.key()] = WeakReference(presentation)
    }

    fun unregister(presentation: Presentation) {
        // Removes by key, so it also drops a different presentation registered under the same key.
        presentations.remove(presentation.key())
    }

    companion object {
        private val instanceLazy = lazy { PresentationCache() }

        val instance: PresentationCache get() = instanceLazy.value
    }
}
