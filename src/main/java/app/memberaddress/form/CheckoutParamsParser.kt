package app.memberaddress.form

import androidx.lifecycle.SavedStateHandle

/**
 * Reads the first-time buyer's step 2 arguments (FtbDirections.toFtbStep2: "cpf", "full_name",
 * "phone") out of the saved state; each is required, as a navigation argument without a default is.
 */
object CheckoutParamsParser {

    data class Params(val primary: String, val secondary: String, val tertiary: String)

    fun parse(savedStateHandle: SavedStateHandle): Params = Params(
        primary = savedStateHandle.required("cpf"),
        secondary = savedStateHandle.required("full_name"),
        tertiary = savedStateHandle.required("phone"),
    )

    private fun SavedStateHandle.required(key: String): String =
        get<String>(key) ?: throw IllegalArgumentException("Required argument \"$key\" is missing and does not have an android:defaultValue")
}
