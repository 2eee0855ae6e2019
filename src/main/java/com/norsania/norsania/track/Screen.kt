/*
 * Constant screen paths for tracking consent prompts and their enable or disable outcomes, grouped
 * by flow. The Personalization interface lets callers read the prompt, enable and disable paths
 * without knowing whether the user is new or logged in, and NewUser and LoggedUser each supply
 * their own register or logged-user paths. Paths outside the interface, such as preferences and
 * the are-you-sure prompt, can be read only through the concrete objects. Advertising and Register
 * hold checkbox paths the same way, through read-only getters over private constants.
 */
package com.norsania.norsania.track

object Screen {

    interface Personalization {
        val askUserToChangeStatus: String
        val enable: String
        val disable: String

        object NewUser : Personalization {
            private const val AskUserToChangeStatus =
                "vpv/profiling-and-cookies-agreement-modal/register"
            private const val Enable =
                "vpv/profiling-and-cookies-agreement-modal/register/enable"
            private const val Disable =
                "vpv/profiling-and-cookies-agreement-modal/register/disable"
            private const val Preferences =
                "vpv/profiling-personalization-agreement-modal/register/preferences"

            override val askUserToChangeStatus: String
                get() = AskUserToChangeStatus
            override val enable: String
                get() = Enable
            override val disable: String
                get() = Disable
            /**
             * This path is not in Personalization, so it can be read only when NewUser is
             * referenced directly.
             */
            val preferences: String
                get() = Preferences
        }

        object LoggedUser : Personalization {
            /**
             * Unlike the private constants beside it, this one is public and is read directly,
             * because the interface does not expose it.
             */
            const val AskIfUserIsSureInDisabling =
                "vpv/profiling-personalization-agreement-modal/logged-user/are-you sure"
            private const val AskUserToChangeStatus =
                "vpv/profiling-and-cookies-agreement-modal/logged-user"
            private const val Enable =
                "vpv/profiling-and-cookies-agreement-modal/logged-user/enable"
            private const val Disable =
                "vpv/profiling-and-cookies-agreement-modal/logged-user/disable"

            override val askUserToChangeStatus: String
                get() = AskUserToChangeStatus
            override val enable: String
                get() = Enable
            override val disable: String
                get() = Disable
        }

        /**
         * This object does not implement Personalization; it only holds public constants for the
         * my-account exit paths.
         */
        object ExitLink {
            const val Email = "vpv/profiling-my-account/logged-user/GDPR-on/email"
            const val SAC = "vpv/profiling-my-account/logged-user/GDPR-on/SAC"
        }
    }

    object Advertising {
        private const val Enable =
            "vpv/comunication-agreement-check-box/logged-user/enable"
        private const val Disable =
            "vpv/comunication-agreement-check-box/logged-user/disable"

        val enable: String
            get() = Enable
        val disable: String
            get() = Disable
    }

    /**
     * Holds one prompt path for the register flow, plus separate enable and disable paths for two
     * different checkboxes.
     */
    object Register {
        private const val AskUserToChangeStatus =
            "vpv/comunication-agreement-check-box/register"
        private const val CommunicationDisable =
            "vpv/comunication-agreement-check-box/register/disable"
        private const val CommunicationEnable =
            "vpv/comunication-agreement-check-box/register/enable"
        private const val AdotmobDisable =
            "vpv/adotmob-agreement-check-box/register/disable"
        private const val AdotmobEnable =
            "vpv/adotmob-agreement-check-box/register/enable"

        val askUserToChangeStatus: String
            get() = AskUserToChangeStatus
        val communicationDisable: String
            get() = CommunicationDisable
        val communicationEnable: String
            get() = CommunicationEnable
        val adotmobDisable: String
            get() = AdotmobDisable
        val adotmobEnable: String
            get() = AdotmobEnable
    }
}
