/*
 * Keeps the current member's tracking data in memory and stores its Criteo segment in preferences.
 * getSegment reads from preferences, so it can still return the last stored segment after the
 * in-memory object has been replaced.
 */
package com.norsania.norsania.track;

import com.norsania.norsania.app.NorsaniaApplication;
import com.norsania.norsania.app.NorsaniaPreferences;
import com.norsania.norsania.model.tracking.MemberTracking;

import javax.annotation.Nullable;

public enum TrackingAnalyticsManager {

    INSTANCE;

    private MemberTracking mMemberTracking;


    public String getSegment() {
        return NorsaniaPreferences.getString(NorsaniaApplication.getContext(), "PREFERENCE_CRITEO_SEGMENT_ID");
    }

    /**
     * Null until setMemberTracking receives a non-null value.
     */
    @Nullable
    public MemberTracking getMemberTracking() {
        return mMemberTracking;
    }

    public void setMemberTracking(MemberTracking memberTracking) {
        mMemberTracking = memberTracking;
        // Passing null clears the in-memory object but keeps the stored segment.
        if (mMemberTracking != null) {
            NorsaniaPreferences.setString(NorsaniaApplication.getContext(), "PREFERENCE_CRITEO_SEGMENT_ID", mMemberTracking.getCriteoSegment());
        }
    }
}
