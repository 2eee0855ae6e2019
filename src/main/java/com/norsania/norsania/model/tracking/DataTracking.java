/*
 * Unwraps the Gson-mapped tracking response, member and then member1, to reach the MemberTracking
 * object.
 */
package com.norsania.norsania.model.tracking;

import com.google.gson.annotations.SerializedName;

public class DataTracking {

    @SerializedName("member")
    MemberDataTracking memberDataTracking;

    /**
     * Requires the member object to be present; when it is absent this call throws
     * NullPointerException.
     */
    public MemberTracking getMemberTracking() {
        return memberDataTracking.getMemberTracking();
    }

    public final class MemberDataTracking {
        @SerializedName("member1")
        MemberTracking memberTracking;

        public MemberTracking getMemberTracking() {
            return memberTracking;
        }
    }
}
