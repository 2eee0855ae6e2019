/*
 * Implements PreferenceStore over an in-memory map that tests can seed and read through values.
 * The getters cast the stored value and fall back to the default when the key is absent. The
 * getOptional methods write the default under the key instead of reading it, and observeString
 * emits the current value once.
 */
package preferences

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf

/** Preferences kept in a map, for the tests of the repositories that read and write them. */
class MapStore : PreferenceStore {
    val values = mutableMapOf<String, Any?>()
    override fun observeString(key: String, default: String): Flow<String?> = flowOf(values[key] as String?)
    override suspend fun getString(key: String, default: String) = values[key] as String? ?: default
    override suspend fun getOptionalString(key: String, default: String?) { values[key] = default }
    override suspend fun getLong(key: String, default: Long) = values[key] as Long? ?: default
    override suspend fun getOptionalLong(key: String, default: Long) { values[key] = default }
    override suspend fun getBoolean(key: String, default: Boolean) = values[key] as Boolean? ?: default
    override suspend fun getOptionalBoolean(key: String, default: Boolean) { values[key] = default }
    override suspend fun remove(key: String) { values.remove(key) }
}
