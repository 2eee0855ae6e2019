/*
 * Splits user data between two stores: the first-launch flag lives in the preference store, and
 * the credentials live in the credentials data source.
 */
package app.notifications.push

import app.remote.api2.CredentialsRepository
import entity.CredentialsEntity
import preferences.CartApi
import preferences.PreferenceStore

internal class UserDataRepositoryImpl(
    private val userDataDBDataSource: CredentialsRepository,
    private val preferencesLocalDataSource: PreferenceStore
) : CartApi {
    override suspend fun isFirstLaunch(): Boolean {
        // Defaults to true, so when no flag has been stored yet the app counts as launching for
        // the first time.
        return preferencesLocalDataSource.getBoolean("firstLaunch", true)
    }

    override suspend fun markFirstLaunchDone() {
        preferencesLocalDataSource.getOptionalBoolean("firstLaunch", false)
    }

    override suspend fun clearUserData() = userDataDBDataSource.deleteCredentials()

    override suspend fun saveUserData(email: String, password: String) {
        // Email and password are wrapped into one credentials entity and saved together.
        userDataDBDataSource.saveCredentials(CredentialsEntity(email = email, password = password))
    }

    override suspend fun deleteAllUserData() {
        // This makes the same call as clearUserData, so both delete the stored credentials.
        userDataDBDataSource.deleteCredentials()
    }

    override fun getUserData() = userDataDBDataSource.observeCredentials()

}
