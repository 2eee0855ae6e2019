/*
 * Chooses a MotionPreference from a value read through the given Android Context.
 */
package app.motion;

import android.content.Context;

import fe.m_2;

public class SystemMotionResolver implements MotionResolver {
    @Override
    public MotionPreference getMotionPreference(Context context) {
        // A null context falls back to standard motion; only a value of exactly 0.0f leads to
        // REDUCED_MOTION.
        if (context == null || m_2.f(context) != 0.0f) {
            return MotionPreference.STANDARD_MOTION;
        }
        return MotionPreference.REDUCED_MOTION;
    }


}
