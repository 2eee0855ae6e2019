/*
 * Maps VersionApi onto tracking storage. Three methods only read or write values in the local
 * UserApi store, while getMinVersion fetches tracking data remotely, maps it and caches one field
 * in that store. Every call runs on the injected dispatcher. The local store is the only shared
 * state: getVersionHistory reads the Criteo segment id that getMinVersion writes.
 */
package com.norsania.data.repositories

import api.VersionApi
import app.tracking.MemberTracking
import com.norsania.remote.model.tracking.TrackingDataRemote
import result.Result2 as Result
import datasource.TrackingApiDataSource
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import mappers.MemberTrackingMapper
import preferences.UserApi

class TrackingRepositoryImpl(
    private val trackingLocalDataSource: UserApi,
    private val trackingApiDataSource: TrackingApiDataSource,
    private val memberTrackingMapper: MemberTrackingMapper,
    private val dispatcher: CoroutineDispatcher
) : VersionApi {

    /**
     * The version string is saved as the Adobe Target experiment value, and nothing is returned.
     */
    override suspend fun checkVersion(versionNumber: String): Unit = withContext(dispatcher) {
        trackingLocalDataSource.saveAdobeTargetExperiment(versionNumber)
    }

    override suspend fun getLatestVersion(): String = withContext(dispatcher) {
        trackingLocalDataSource.getAdobeTargetExperiment()
    }

    override suspend fun getVersionHistory(): String? = withContext(dispatcher) {
        trackingLocalDataSource.getCriteoSegmentId()
    }

    override suspend fun getMinVersion(): Result<MemberTracking> = withContext(dispatcher) {
        when (val result = trackingApiDataSource.trackEvent()) {
            is Result.Success -> {
                val memberTracking = memberTrackingMapper.map(result.data as TrackingDataRemote)
                // Only a non-null criteoStatus is saved, so a null keeps the previously stored
                // segment id, and the failure branch saves nothing.
                memberTracking.criteoStatus?.let { trackingLocalDataSource.saveCriteoSegmentId(it) }
                Result.Success(memberTracking)
            }
            is Result.Failure -> {
                result
            }
        }
    }
}
