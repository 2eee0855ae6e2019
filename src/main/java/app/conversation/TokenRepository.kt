/*
 * Keeps one registration record, a device id and token pair, in a companion-level cache backed by
 * a DAO taken from the database. Reads go through getOrFetch or getOrCreate, which fill the cache
 * from the stored row or create a new record. Writes go through insertOrUpdate, which updates the
 * cache after a save. getType clears the cache, so the next lookup reads storage again.
 */
package app.conversation

import android.content.Context
import app.chat.database.TokenDao
import app.database.StateHolder
import app.device.Capabilities
import app.device.Device
import app.device.Modifier
import com.salesforce.android.smi.database.room.CoreDatabase

class TokenRepository private constructor(
    private val context: Context,
    private val device: Device
) : TokenSource {

    companion object {
        /**
         * Shared by every instance, so a write through one repository is seen by reads through
         * another; setCachedRegistration can replace or clear it.
         */
        private var cachedRegistration: StateHolder? = null

        fun create(context: Context, device: Device): TokenRepository {
            return TokenRepository(context, device)
        }

        fun setCachedRegistration(holder: StateHolder?) {
            cachedRegistration = holder
        }
    }

    private val database:CoreDatabase
        get() = CoreDatabase.o.getOrCreate(context)

    /**
     * Any exception while getting the DAO gives null, and callers then act as if nothing is
     * stored: getType returns -1, and reads fall back to creating a record.
     */
    private fun getDao(): TokenDao? = try {
        database.E0()
    } catch (e: Exception) {
        null
    }

    override suspend fun getType(): Int {
        val status = getDao()?.getRegistrationStatus()
        cachedRegistration = null
        return status ?: -1
    }

    override suspend fun getToken(deviceId: String?): String? {
        return getOrFetch(null)?.token
    }

    override suspend fun fetchToken(): String? {
        return getDao()?.getRegistrationByModifier(Modifier.Registered)?.token
            ?: getOrCreate().token
    }

    override suspend fun fetchTokenByVersion(): String? {
        return getDao()?.getRegistrationByVersion(Capabilities.capabilitiesVersion)?.token
            ?: getOrCreate().token
    }

    override suspend fun register(token: String?, force: Boolean): String? {
        val holder = StateHolder(device.deviceId, token)
        return if (force) {
            insertOrUpdate(holder)
        } else {
            updateRegistration(holder)
        }
    }

    override suspend fun findUnregisteredToken(): String? {
        return getOrFetch(Modifier.Unregistered)?.token
    }

    private suspend fun getOrFetch(filterModifier: Modifier?): StateHolder? {
        val holder: StateHolder = cachedRegistration ?: getOrCreate()

        // For example, with the Unregistered filter, a holder at the current capabilities version
        // marked Registered yields null, while a holder at an older version is returned whatever
        // its modifier.
        if (filterModifier == null) return holder

        // A registration for the current capabilities version is only returned if its modifier matches
        return if (holder.version == Capabilities.capabilitiesVersion && holder.modifier != filterModifier) {
            null
        } else {
            holder
        }
    }

    private suspend fun getOrCreate(): StateHolder {
        val stored: StateHolder? = getDao()?.getStoredRegistration()

        if (stored != null) {
            cachedRegistration = stored
            return stored
        }

        val deviceId = device.deviceId
        val token = register(force = true)
        val newHolder = StateHolder(deviceId, token)
        cachedRegistration = newHolder
        return newHolder
    }

    private suspend fun updateRegistration(registration: StateHolder): String? {
        val result = getOrCreate()

        // Saves only when the token or device id differs from the stored registration; otherwise
        // the given token is returned without writing.
        return if (result.token != registration.token || result.deviceId != registration.deviceId) {
            insertOrUpdate(registration)
        } else {
            registration.token
        }
    }

    private suspend fun insertOrUpdate(registration: StateHolder): String? {
        val result = getDao()?.insertOrUpdate(registration)

        // A -1 result from the DAO counts as a failed save, while a null result from a missing DAO
        // counts as success.
        if (result != null && result == -1L) {
            throw Exception("Unknown error occurred saving FCM token")
        }

        val token = registration.token
        // The cache changes only after the failure check, so a thrown error leaves the earlier
        // cached value in place.
        cachedRegistration = registration
        return token
    }
}
