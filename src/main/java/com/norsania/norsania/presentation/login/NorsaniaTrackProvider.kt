/*
 * Wraps the NorsaniaTrack singleton in an injectable class, so callers receive it through
 * injection.
 */
package com.norsania.norsania.presentation.login

import com.norsania.norsania.track.NorsaniaTrack
import javax.inject.Inject

class NorsaniaTrackProvider @Inject constructor() {

    fun norsaniaTrack(): NorsaniaTrack {
        return NorsaniaTrack.Instance
    }
}
