package memorycache

import cache.CheckoutCache

/** The app-wide CheckoutCache (a singleton of app.di.RepositoryModule); no version until one is set. */
class CheckoutCacheImpl : CheckoutCache {
    @Volatile
    private var version: Long? = null

    override fun getVersion(): Long? = version

    override fun setVersion(version: Long) {
        this.version = version
    }
}
