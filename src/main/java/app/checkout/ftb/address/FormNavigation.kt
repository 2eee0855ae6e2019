package app.checkout.ftb.address

import app.checkout.ftb.FtbDirections
import navigation.NavigationCommand

/** Where the first-time-buyer personal-data step goes next. */
sealed class FormNavigation {
    /** The screen it opens (the FTB fragment navigates to it). */
    abstract val destination: NavigationCommand

    /** The phone is not validated yet: the phone number to validate. */
    data class Result(val phone: String) : FormNavigation() {
        override val destination: NavigationCommand get() = FtbDirections.toSmsValidationFragment(phone)
    }

    /** The data was saved: the display name, phone and CPF for the next step. */
    data class Next(val name: String, val phone: String, val cpf: String) : FormNavigation() {
        override val destination: NavigationCommand get() = FtbDirections.toFtbStep2(name, phone, cpf)
    }
}
