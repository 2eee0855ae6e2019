package app.validation

import androidx.annotation.StringRes

/**
 * One checked form field: the text as entered and, when the check failed, the string resource of
 * its error (null when the field is valid).
 */
data class FieldValidation(
    val value: String,
    @StringRes val errorResId: Int?
)
