/*
 * Keeps the last accepted checkout policy version in the preference store under one key, while the
 * current version lives in the cache. updateCacheVersion sets the cache value that
 * saveCheckoutPolicyVersion passes on as text.
 */
package app.notifications.push

import cache.CheckoutCache as CheckoutPolicyCache
import preferences.ItemApi
import preferences.PreferenceStore

internal class PolicyRepositoryImpl(
    private val preferencesLocalDataSource: PreferenceStore,
    private val cache: CheckoutPolicyCache
) : ItemApi {

    override suspend fun fetchCheckoutPolicyVersion() {
        preferencesLocalDataSource.remove(LAST_ACCEPTED_CHECKOUT_POLICY_VERSION_KEY)
    }

    /**
     * The value is stored as text, so anything that is not a whole number parses to null instead
     * of throwing.
     */
    override suspend fun readCheckoutPolicyVersion(): Long? =
        preferencesLocalDataSource.getString(LAST_ACCEPTED_CHECKOUT_POLICY_VERSION_KEY).toLongOrNull()

    override suspend fun saveCheckoutPolicyVersion() {
        preferencesLocalDataSource.getOptionalString(LAST_ACCEPTED_CHECKOUT_POLICY_VERSION_KEY, cache.getVersion().toString())
    }

    override suspend fun updateCacheVersion(version: Long) {
        cache.setVersion(version)
    }

    companion object {
        /**
         * The methods above read, remove and write this same key, so renaming it would leave
         * earlier stored values unread.
         */
        private const val LAST_ACCEPTED_CHECKOUT_POLICY_VERSION_KEY =
            "last_accepted_checkout_policy_version"
    }
}
