/*
 * Keeps typed preferences as key/type/value rows through a DAO. Values are written as text and
 * read back through PreferencesMapper.parseByType using the stored type. The getters cast the
 * parsed result to the type they return and use the caller's default when the row is missing or
 * the parsed value is null. The getOptional methods write rather than read: they upsert a row
 * tagged with the matching PreferenceType, and the String variant deletes the key when given null.
 * observeString follows one key as a Flow that begins with the default.
 */
package app.data.repository

import app.data.mapper.PreferencesMapper
import entity.PreferenceEntity
import entity.PreferenceEntity.PreferenceType
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onStart
import preferences.PreferenceStore
import app.dao.MemberDao3

class PreferencesRepositoryImpl(
    private val preferencesDao: MemberDao3,
    private val preferencesMapper: PreferencesMapper
) : PreferenceStore {
    /**
     * The cast is nullable, so a null parse result also yields defaultValue. If the mapper returns
     * something other than a String for this key's row, the cast throws instead of falling back;
     * getBoolean and getLong behave the same way.
     */
    override suspend fun getString(key: String, defaultValue: String): String {
        return preferencesDao.findByKey(key)
            ?.let { entity ->
                preferencesMapper.parseByType(
                    entity.type,
                    entity.value
                ) as String?
            }
            ?: defaultValue
    }

    override suspend fun getBoolean(key: String, defaultValue: Boolean): Boolean {
        return preferencesDao.findByKey(key)
            ?.let { entity ->
                preferencesMapper.parseByType(
                    entity.type,
                    entity.value
                ) as Boolean?
            }
            ?: defaultValue
    }

    override suspend fun getLong(key: String, defaultValue: Long): Long {
        return preferencesDao.findByKey(key)
            ?.let { entity ->
                preferencesMapper.parseByType(
                    entity.type,
                    entity.value
                ) as Long?
            }
            ?: defaultValue

    }

    override suspend fun getOptionalString(key: String, value: String?) {
        // A null value removes the key, so later reads fall back to the default.
        if (value == null) {
            preferencesDao.deleteByKey(key)
            return
        }
        preferencesDao.upsert(
            PreferenceEntity(
                key = key,
                type = PreferenceType.STRING,
                value = value.toString()
            )
        )
    }

    /**
     * The value is stored with toString, so true becomes the text "true" tagged BOOLEAN. There is
     * no delete path because the parameter cannot be null; getOptionalLong follows the same
     * pattern with LONG.
     */
    override suspend fun getOptionalBoolean(key: String, value: Boolean) {
        preferencesDao.upsert(
            PreferenceEntity(
                key = key,
                type = PreferenceType.BOOLEAN,
                value = value.toString()
            )
        )
    }

    override suspend fun getOptionalLong(key: String, value: Long) {
        preferencesDao.upsert(
            PreferenceEntity(
                key = key,
                type = PreferenceType.LONG,
                value = value.toString()
            )
        )
    }

    /**
     * onStart emits defaultValue before the first DAO emission, so collectors see the default
     * first even when a stored value exists, then the mapped value.
     */
    override fun observeString(
        key: String,
        defaultValue: String
    ): Flow<String> {
        // Each DAO emission, including a null for a missing row, is mapped to a String, so this
        // flow never emits null.
        return preferencesDao.observeByKey(key) // <-- DAO/query работает с NULL
            .map { entity ->
                entity?.let {
                    preferencesMapper.parseByType(it.type, it.value) as String?
                } ?: defaultValue
            }
            .onStart { emit(defaultValue) }
    }

    /**
     * Performs the same deletion that getOptionalString does when it receives a null value.
     */
    override suspend fun remove(key: String) {
        preferencesDao.deleteByKey(key)
    }
}
