/*
 * Switches groups of tracking integrations on or off by pushing one boolean into several tracker
 * singletons. initialize turns on both groups. The performance group covers the analytics,
 * event-tracker and attribution setters, and the targeting group covers the social and session
 * toggles. Each private setter only forwards the flag, so which group a tracker belongs to is
 * decided only by which group method calls it.
 */
package com.norsania.norsania.manager

import android.content.Context

import com.norsania.norsania.app.NorsaniaApplication
import com.norsania.norsania.extensions.app
import com.norsania.norsania.marketplace.managers.TrackerManager
import com.norsania.norsania.track.GATrack
import com.norsania.norsania.track.NorsaniaTrack
import com.norsania.norsania.tracking.Watson

/**
 * Manager class to control OnetrustSDK consents.
 */
class OneTrustSDKManager {

    fun initialize() {
        // Both groups are always enabled with true, because no call here passes false.
        setTrackingPerformanceGroup(true)
        setTrackingTargetingGroup(true)
    }

    private fun setTrackingGoogleAnalytic(needTrack: Boolean) {
        TrackerManager.setIsEnabled(needTrack)
        GATrack.getInstance().isEnabled = needTrack
    }

    private fun setTrackingMixpanelAndFirebase(needTrack: Boolean) {
        Watson.setIsEnabledTrackers(needTrack)
    }

    private fun setTrackingAdjust(needTrack: Boolean) {
        // Depends on NorsaniaApplication.getContext() giving a context whose app extension exposes
        // adjustConfiguration, which is passed along with the flag.
        val context: Context = NorsaniaApplication.getContext()
        NorsaniaTrack.setIsAdjustEnabled(needTrack, context.app.adjustConfiguration)
    }

    private fun setTrackingFacebook(needTrack: Boolean) {
        NorsaniaTrack.setIsFacebookEnabled(needTrack)
    }

    private fun setTrackingAdotmob(needTrack: Boolean) {
        SessionManager.setIsAdotmobEnabled(needTrack)
    }


    private fun setTrackingPerformanceGroup(needTrack: Boolean) {
        setTrackingGoogleAnalytic(needTrack)
        setTrackingMixpanelAndFirebase(needTrack)
        setTrackingAdjust(needTrack)
    }

    private fun setTrackingTargetingGroup(needTrack: Boolean) {
        setTrackingFacebook(needTrack)
        setTrackingAdotmob(needTrack)
    }

}
