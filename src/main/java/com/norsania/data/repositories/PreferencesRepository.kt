/*
 * Keeps a rating time, a rating flag, a chatbot conversation id, a one-shot value and a JSON list
 * of campaign ids in a PreferenceStore under fixed keys. Every call switches to the injected
 * dispatcher through withContext before touching the store. getLocationsPage appends to the
 * campaign list, getRegionsPage checks it and getNearbyLocations removes it. clearLocations makes
 * a conversation UUID when none is stored, and getRegionCount removes it so the next call makes a
 * new one.
 */
package com.norsania.data.repositories

import api.LocationApi
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import preferences.PreferenceStore
import java.util.UUID

class PreferencesRepository(
    private val preferencesLocalDataSource: PreferenceStore,
    private val dispatcher: CoroutineDispatcher
): LocationApi {

    companion object {
        private const val KEY_RATE_TIME = "rateTime"
        private const val KEY_RATE_APP = "rateApp"
        const val CHATBOT_CONVERSATION_ID = "chatBotConversationId"
        const val FIRST_TIME_GODSON_VALUE = "FIRST_TIME_GODSON_VALUE"
        const val ADULT_CONTENT_ACCEPTED_ID = "adult_content_accepted_ids"
    }

    override suspend fun getLocations(): Long {
        return withContext(dispatcher) {
            // -1L is passed as the default for this key.
            preferencesLocalDataSource.getLong(KEY_RATE_TIME, -1L)
        }
    }

    override suspend fun getLocation(rateTime: Long) {
        return withContext(dispatcher) {
            preferencesLocalDataSource.getOptionalLong(KEY_RATE_TIME, rateTime)
        }
    }

    override suspend fun getNearbyLocations() {
        return withContext(dispatcher) {
            // After this, getRegionsPage returns false for every campaignPK until
            // getLocationsPage runs again.
            preferencesLocalDataSource.remove(ADULT_CONTENT_ACCEPTED_ID)
        }
    }

    override suspend fun getCurrentLocation(): String? {
        return withContext(dispatcher) {
            val value = preferencesLocalDataSource.getString(FIRST_TIME_GODSON_VALUE)
            // The key is removed right after reading, so a second call no longer finds the same
            // value.
            preferencesLocalDataSource.remove(FIRST_TIME_GODSON_VALUE)
            value
        }
    }

    override suspend fun searchLocations(conversationId: String) {
        return withContext(dispatcher) {
            preferencesLocalDataSource.getOptionalString(CHATBOT_CONVERSATION_ID, conversationId)
        }
    }

    override suspend fun getLocationHistory(): Boolean {
        return withContext(dispatcher) {
            preferencesLocalDataSource.getBoolean(KEY_RATE_APP)
        }
    }

    override suspend fun getLocationsPage(campaignPK: Int) {
        return withContext(dispatcher) {
            val json = preferencesLocalDataSource.getString(ADULT_CONTENT_ACCEPTED_ID)
            val gson = Gson()
            // Gson returns null for empty input, which falls back to an empty list. For example,
            // stored "[3,7]" and campaignPK 9 give "[3,7,9]". Ids are not checked for duplicates,
            // so adding 3 again gives "[3,7,3]".
            val campaignPKs: ArrayList<Int> = gson.fromJson(json, object : TypeToken<ArrayList<Int>>(){}.type) ?: ArrayList()
            campaignPKs.add(campaignPK)
            preferencesLocalDataSource.getOptionalString(ADULT_CONTENT_ACCEPTED_ID, gson.toJson(campaignPKs))
        }
    }

    override suspend fun clearLocations(): UUID {
        return withContext(dispatcher) {
            val conversationId = preferencesLocalDataSource.getString(CHATBOT_CONVERSATION_ID)
            // A blank stored id is treated as no conversation, so a new random UUID is created and
            // handed to the store under the same key.
            if (conversationId.isBlank()) {
                val conversationUUID = UUID.randomUUID()
                preferencesLocalDataSource.getOptionalString(CHATBOT_CONVERSATION_ID, conversationUUID.toString())
                conversationUUID
            } else {
                // UUID.fromString throws IllegalArgumentException if the stored text is not in
                // UUID form.
                UUID.fromString(conversationId)
            }
        }
    }

    override suspend fun getRegions() {
        return withContext(dispatcher) {
            // Sets the flag that getLocationHistory reads back.
            preferencesLocalDataSource.getOptionalBoolean(KEY_RATE_APP, true)
        }
    }

    override suspend fun getRegionsPage(campaignPK: Int): Boolean {
        return withContext(dispatcher) {
            val ids = preferencesLocalDataSource.getString(ADULT_CONTENT_ACCEPTED_ID)
            val campaignPKs: ArrayList<Int>? = Gson().fromJson(ids,
                object : TypeToken<ArrayList<Int>>() {}.type
            )
            // A null list, meaning nothing was parsed, gives false.
            campaignPKs?.contains(campaignPK) == true
        }
    }

    override suspend fun getRegionCount() {
        return withContext(dispatcher) {
            preferencesLocalDataSource.remove(CHATBOT_CONVERSATION_ID)
        }
    }
}
