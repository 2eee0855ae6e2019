/*
 * Keeps a string-keyed store seeded from the initial map and mirrored into optional per-key state
 * flows. It builds a validated bundle from that store when saving. setValue keeps the flows in
 * sync, and saving first folds in the current flow values and the results of registered providers.
 */
package app.savedstate2

import bundles.ArrayUtils
import kotlinx.coroutines.flow.MutableStateFlow
import registry.AdsComponent
import registry.SavedStateRegistry

class SavedStateHolder(initialState: Map<String, Any?> = mapOf()) {

    private val savedStateProviders =
        mutableMapOf<String, SavedStateRegistry.SavedStateProvider>()
    private val liveDataByKey = mutableMapOf<String, MutableStateFlow<Any?>>()
    private val flowByKey     = mutableMapOf<String, MutableStateFlow<Any?>>()
    private val values: MutableMap<String, Any?> = initialState.toMutableMap()

    fun containsKey(key: String): Boolean = key in values

    fun removeValue(key: String): Any? {
        // Clears the key from the plain map and both flow maps, so no flow keeps serving the
        // removed value.
        val removed = values.remove(key)
        liveDataByKey.remove(key)
        flowByKey.remove(key)
        return removed
    }

    fun getValue2(key: String): Any? {
        return try {
            // A flow's value wins, but a null flow value falls through to the map: with a flow
            // holding null and values["a"] = 5, this returns 5.
            flowByKey[key]?.value
                ?: values[key]
        } catch (ex: ClassCastException) {
            removeValue(key)
            null
        }
    }

    fun setValue(key: String, value: Any?) {
        values[key] = value
        liveDataByKey[key]?.value = value
        flowByKey[key]?.value = value
    }

    // ──────────────────────── SavedState Provider ─────────────────────────────

    val savedStateProvider = SavedStateRegistry.SavedStateProvider {
        // Flow values are copied in first and provider results second, so a provider's value
        // overrides a flow's value for the same key.
        for ((key, flow) in flowByKey.toMap())
            setValue(key, flow.value)

        for ((key, provider) in savedStateProviders.toMap())
            setValue(key, provider.saveState())

        // Costruisce il Bundle dai valori salvati e lo valida
        ArrayUtils.toBundle(
            *values.map { it.key to it.value }.toTypedArray()
        ).also { AdsComponent.validate(it) }
    }
}
