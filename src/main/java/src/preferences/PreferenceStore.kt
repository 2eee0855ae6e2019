package preferences

import kotlinx.coroutines.flow.Flow

interface PreferenceStore {

    /**
     * The flow type is nullable although a default is given, so collectors must handle null.
     */
    fun getStringFlow(key: String, default: String = ""): Flow<String?>

    suspend fun getString(key: String, default: String = ""): String
    /**
     * The optional getters take a default yet may still return null, unlike their plain
     * counterparts.
     */
    suspend fun getOptionalString(key: String, default: String): String?

    suspend fun getLong(key: String, default: Long): Long
    suspend fun getOptionalLong(key: String, default: Long): Long?

    suspend fun getBoolean(key: String, default: Boolean = false): Boolean
    suspend fun getOptionalBoolean(key: String, default: Boolean): Boolean?

    suspend fun remove(key: String)
}
