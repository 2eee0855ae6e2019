/*
 * Forwards saving, loading, deleting and observing of credentials straight to the injected DAO,
 * one call per method, with no checks or transformation.
 */
package app.data.repository

import app.dao.CredentialsDao
import app.remote.api2.CredentialsRepository
import entity.CredentialsEntity

/**
 * Implementation of CredentialsRepository backed by [CredentialsDao]
 */
class CredentialsRepositoryImpl(private val credentialsDao: CredentialsDao) : CredentialsRepository {
    override suspend fun saveCredentials(credentials: CredentialsEntity) = credentialsDao.insertCredentials(credentials)

    override suspend fun loadCredentials() = credentialsDao.loadCredentials()

    override suspend fun deleteCredentials() = credentialsDao.deleteAll()

    /**
     * This is the only non-suspending member; it returns the DAO's getCredentials result.
     */
    override fun observeCredentials() = credentialsDao.getCredentials()
}
