/*
 * Builds the login tracking event: one factory fills a LoginData with the given action and label,
 * a timestamp, the public login page path, screen name and context, and the current UTM values.
 */
package com.norsania.norsania.tracking.model

import com.norsania.norsania.track.NorsaniaTrack
import com.norsania.norsania.utils.Utils

/**
 * Data model for Login
 */
class LoginData : BaseData() {

    companion object Factory {

        /**
         * JvmOverloads also gives Java callers a two-argument form in which isNewPlatform is
         * false.
         */
        @JvmOverloads
        fun createLoginData(action: String, label: String, isNewPlatform: Boolean = false): LoginData {
            val loginData = LoginData()
            loginData.newPlatform(isNewPlatform)
                    .timestamp(Utils.currentSeconds())
                    .eventLabel(label)
                    .eventAction(action)
                    .pagePath("/public/login")
                    .screenName("Login")
                    .loginContext("public")
                    .utmInfo(NorsaniaTrack.Instance.utmSource, NorsaniaTrack.Instance.utmMedium, NorsaniaTrack.Instance.utmCampaign)
            return loginData
        }

    }

}
