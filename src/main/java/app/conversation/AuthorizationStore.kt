/*
 * Reads and writes authorization state through a DAO fetched fresh for each call. Every public
 * operation first calls loadAuthorization, which takes a mutex, switches to the dispatcher, tries
 * a deployment load on the core database (only logging failures), and then returns the
 * authorization DAO. Writes wrap the flag and token in an entity or map an Auth through
 * AuthMapper. Reads map a stored entity back to Auth.
 */
package app.conversation

import android.content.Context
import authorization.AuthorizationStateEntity
import com.salesforce.android.smi.database.room.AuthorizationDatabase
import com.salesforce.android.smi.database.room.CoreDatabase
import com.salesforce.android.smi.network.data.domain.auth.Auth
import app.chat.database.AuthorizationTokenDaoBase
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import app.mapper.AuthMapper
import store.AuthorizationStoreInterface
import java.util.logging.Level
import java.util.logging.Logger

internal class AuthorizationStore private constructor(private val context: Context, private val dispatcher: CoroutineDispatcher = Dispatchers.IO) : AuthorizationStoreInterface {
    private val logger = Logger.getLogger("InternalAuthorizationStore")
    private val mutex = Mutex()
    /**
     * Resolved through getInstance on every access rather than kept in a field, always using the
     * context given at construction.
     */
    private val authorizationDatabase: AuthorizationDatabase
        get() = AuthorizationDatabase.getInstance(context)
    private val coreDatabase: CoreDatabase
        get() = CoreDatabase.getInstance(context)

    companion object {
        fun create(context: Context): AuthorizationStore {
            return AuthorizationStore(context)
        }
    }

    private suspend fun loadAuthorization(): AuthorizationTokenDaoBase {
        // The mutex and dispatcher cover only the DAO lookup; callers run update, clear, insert
        // and find after the lock is released, on their own context.
        return mutex.withLock {
            withContext(dispatcher) {
                // Core database failures are only logged; the authorization database is always used
                try {
                    coreDatabase.deploymentDao().load()
                } catch (ex: Exception) {
                    logger.log(Level.WARNING, "CoreDatabase failure", ex)
                }
                authorizationDatabase.authorizationDao()
            }
        }
    }

    override suspend fun storeAuthorization(isAuthenticated: Boolean, jwt: String?) = run {
        val authentication = AuthorizationStateEntity(isAuthenticated, jwt)
        val dao = loadAuthorization()
        dao.update(authentication)
    }

    override suspend fun clearAuthorization() {
        val dao = loadAuthorization()
        dao.clear()
    }

    override suspend fun isAuthorized(auth: Auth): Boolean {
        val dao = loadAuthorization()
        // The mapped record is stored before answering, so the returned value depends only on the
        // passed Auth's flag, never on stored data.
        dao.insert(AuthMapper.fromAuth(auth))

        return auth.isAuthenticated
    }

    override suspend fun getAuthorizationData(isAuthenticated: Boolean): Auth? {
        val dao = loadAuthorization()
        return dao.find(isAuthenticated)?.let { entity -> AuthMapper.toAuth(entity) }
    }
}
