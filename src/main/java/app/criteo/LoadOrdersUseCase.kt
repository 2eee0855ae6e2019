package app.criteo

import api.VersionApi

/**
 * UseCase for loading orders
 */
class LoadOrdersUseCase(
    private val repository: VersionApi
) {
    /**
     * Returns whatever getVersionHistory returns, with no mapping.
     */
    suspend fun load() = repository.getVersionHistory()
}
