/*
 * Exposes one suspend call that returns the injected VersionApi's getMinVersion result.
 */
package app.criteo

import api.VersionApi

class TrackingUseCase(
    private val trackingRepository: VersionApi
) {
    suspend fun track() = trackingRepository.getMinVersion()
}
