/*
 * Turns backend error codes into ApiError values. mapErrors checks a list of codes against four
 * known codes and otherwise wraps the first code in a generic ErrorCodeError. mapFieldErrors picks
 * one field's code by key: phone codes go back through mapErrors, and name codes are resolved to
 * text through the ResourceProvider.
 */
package app.torrotia.errors

import app.errors.ApiError
import app.errors.ValidationError
import resources.ResourceProvider

class ErrorMapper(private val frameworkDatasource: ResourceProvider) {

    fun mapErrors(errors: List<String>): ApiError {
        // The checks run in this fixed order and the first one found wins, whatever the codes'
        // positions in the list. A list holding both of the first two codes therefore maps to
        // CPFValidationError.
        when {
            errors.contains("msg0220004") -> return ValidationError.CPFValidationError
            errors.contains("msg0220003") -> return ValidationError.NotUniqueCPFError
            errors.contains("msg0600011") -> return ValidationError.NotUniquePhoneError
            errors.contains("msg0600010") -> return ValidationError.PhoneNotValidated
        }

        // An empty list gives an ErrorCodeError with an empty message and an empty errors list.
        val errorCode = (errors.firstOrNull() ?: "")

        return ApiError.ErrorCodeError(message = errorCode, errors = errors)
    }

    fun mapFieldErrors(errors: Map<String, String>): ApiError {
        // Keys are tested phone, then name, then last name. Only the first matching field's code
        // is used, and any other entries in the map are dropped.
        return when {
            errors.containsKey("member_phone1") -> {
                val errorCode = errors["member_phone1"] ?: ""

                mapErrors(listOf(errorCode))
            }
            errors.containsKey("member_name") -> {
                val errorCode = errors["member_name"] ?: ""
                val errorMessage = frameworkDatasource.getStringId(errorCode)

                ValidationError.NotValidNameError(errorMessage)
            }
            errors.containsKey("member_lastname_1") -> {
                val errorCode = errors["member_lastname_1"] ?: ""
                val errorMessage = frameworkDatasource.getStringId(errorCode)

                ValidationError.NotValidLastNameError(errorMessage)
            }
            else -> mapErrors(errors.values.toList())
        }
    }

    companion object
}
