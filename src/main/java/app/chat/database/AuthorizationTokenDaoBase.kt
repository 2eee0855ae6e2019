package app.chat.database

import app.database.DatabaseAuthorizationToken
import app.database.partial.AuthorizationStateEntity

/** The authorization tokens of the conversation store: what AuthorizationTokenDao carries out on the database. */
abstract class AuthorizationTokenDaoBase : BaseEntityDao<DatabaseAuthorizationToken>() {
    abstract suspend fun deleteAll()

    abstract suspend fun findByAuthenticated(authenticated: Boolean): DatabaseAuthorizationToken?

    abstract suspend fun updateState(state: AuthorizationStateEntity): Int
}
