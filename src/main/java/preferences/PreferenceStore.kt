/*
 * Declares suspend key-value access for strings, longs and booleans, plus a Flow that emits a
 * string key's value over time. Each getter takes a fallback default. The getOptional variants
 * return Unit, so values are read back only through the plain getters or observeString.
 */
package preferences

import kotlinx.coroutines.flow.Flow

interface PreferenceStore {

    fun observeString(key: String, default: String = ""): Flow<String?>

    suspend fun getString(key: String, default: String = ""): String
    /**
     * The optional ones store the given value under the key.
     */
    suspend fun getOptionalString(key: String, default: String?)

    suspend fun getLong(key: String, default: Long): Long
    suspend fun getOptionalLong(key: String, default: Long)

    suspend fun getBoolean(key: String, default: Boolean = false): Boolean
    suspend fun getOptionalBoolean(key: String, default: Boolean)

    suspend fun remove(key: String)
}
