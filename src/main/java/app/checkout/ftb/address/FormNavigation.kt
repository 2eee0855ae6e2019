package app.checkout.ftb.address

/** Where the first-time-buyer personal-data step goes next. */
sealed class FormNavigation {
    /** The phone is not validated yet: the phone number to validate. */
    data class Result(val phone: String) : FormNavigation()

    /** The data was saved: the display name, phone and CPF for the next step. */
    data class Next(val name: String, val phone: String, val cpf: String) : FormNavigation()
}
