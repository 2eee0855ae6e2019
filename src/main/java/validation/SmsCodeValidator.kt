package validation

/**
 * An SMS code is complete when it has exactly the expected number of digits.
 */
class SmsCodeValidator {
    fun isValid(code: String, maxLength: Int): Boolean =
        code.length == maxLength && code.all { it.isDigit() }
}
