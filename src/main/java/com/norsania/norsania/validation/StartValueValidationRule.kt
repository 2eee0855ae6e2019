/*
 * Rule that passes only when the first character is in startChars. With ['3','4'], "45" passes and
 * "54" fails. An empty string fails because firstOrNull gives null. Any failure reports the format
 * error.
 */
package com.norsania.norsania.validation

import com.norsania.norsania.marketplace.view.checkout.InputErrorType
import com.norsania.norsania.rules.validation.Params
import com.norsania.norsania.rules.validation.Reason
import com.norsania.norsania.rules.validation.ValidationRule

class StartValueValidationRule(private val startChars: Array<Char>) : ValidationRule<String, InputErrorType>() {

    override fun validate(value: String) = value?.firstOrNull() in startChars

    override fun reason(value: String): Reason<InputErrorType, Params> =
            Reason(InputErrorType.errorFormat(), Params.NoParams)
}
