/*
 * Suspend-style version calls: getLatestVersion resumes with a bare String, getMinVersion with a
 * Result2 of MemberTracking, and the other two with an untyped Object.
 */
package api;

import app.tracking.MemberTracking;
import kotlin.coroutines.Continuation;
import result.Result2;

public interface VersionApi {

    Object checkVersion(String version, Continuation<Object> continuation);

    Object getLatestVersion(Continuation<? super String> continuation);

    Object getVersionHistory(Continuation<Object> continuation);

    Object getMinVersion(Continuation<? super Result2<MemberTracking>> continuation);

}
