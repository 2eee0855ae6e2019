/*
 * Contract for working out a MotionPreference from an Android Context.
 */
package app.motion;

import android.content.Context;

public interface MotionResolver {
    MotionPreference getMotionPreference(Context context);
}
