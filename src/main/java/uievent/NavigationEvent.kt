package uievent

import com.norsania.norsania.ui.myaccount.personal.fragment.uievents.UIPersonalInfoSection

/**
 * Represents all possible navigation events in the Account Menu screen. Every action that this screen
 * could process should be defined as a [NavigationEvent] here.
 */
sealed interface NavigationEvent {

    /** Navigates to open a custom tab. */
    data class OpenCustomTab(val url: String) : NavigationEvent

    /** Navigates to the personal info screen, optionally at the given section. */
    data class GoToPersonalInfo(val section: UIPersonalInfoSection? = null) : NavigationEvent

    /**
     * Destinations from here on carry no arguments, so each is a single data object and equal
     * instances need no field comparison.
     */
    data object GoToOrderList : NavigationEvent

    data object GoToVouchersAndPromos : NavigationEvent

    data object GoToWalletLedger : NavigationEvent

    data object GoToNotificationSettings : NavigationEvent

    data object GoToGarlaLor : NavigationEvent

    data object GoToHelp : NavigationEvent

    data object GoToInitialActivity : NavigationEvent

    data object GoToDeleteAccount : NavigationEvent

    data object GoToMGM : NavigationEvent

    data object GoToPremium : NavigationEvent

    data object GoToLegal : NavigationEvent
}
