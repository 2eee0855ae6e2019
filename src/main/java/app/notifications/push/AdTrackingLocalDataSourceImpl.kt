/*
 * Keeps two nullable ad tracking identifiers in the injected PreferenceStore, each under its own
 * constant key. Each save method writes with getOptionalString and its matching getter reads with
 * getString under the same key, so the two calls for one identifier must keep using one constant.
 */
package app.notifications.push

import preferences.PreferenceStore
import preferences.UserApi

/**
 * Stores ad tracking identifiers in preferences; a null value is passed straight to getOptionalString.
 */
internal class AdTrackingLocalDataSourceImpl(
    private val preferencesLocalDataSource: PreferenceStore
) : UserApi {
    /**
     * Writes the experiment id under the experiment key, which getAdobeTargetExperiment reads
     * back.
     */
    override suspend fun saveAdobeTargetExperiment(experimentId: String?) {
        preferencesLocalDataSource.getOptionalString(PREFERENCE_ADOBE_TARGET_EXPERIMENT, experimentId)
    }

    override suspend fun getAdobeTargetExperiment(): String? {
        return preferencesLocalDataSource.getString(PREFERENCE_ADOBE_TARGET_EXPERIMENT)
    }

    /**
     * Reads the segment id written by saveCriteoSegmentId.
     */
    override suspend fun getCriteoSegmentId(): String? {
        return preferencesLocalDataSource.getString(PREFERENCE_CRITEO_SEGMENT_ID)
    }

    override suspend fun saveCriteoSegmentId(segmentId: String?) {
        preferencesLocalDataSource.getOptionalString(PREFERENCE_CRITEO_SEGMENT_ID, segmentId)
    }

    /**
     * These strings are the stored key names, so renaming one leaves values saved under the old
     * name unread.
     */
    companion object {
        private const val PREFERENCE_ADOBE_TARGET_EXPERIMENT = "PREFERENCE_ADOBE_TARGET_EXPERIMENT"
        private const val PREFERENCE_CRITEO_SEGMENT_ID = "PREFERENCE_CRITEO_SEGMENT_ID"
    }
}
