/*
 * Rule that fails empty or whitespace-only input, such as "" or "  ", and passes "a". A failure
 * reports the mandatory error with no parameters.
 */
package com.norsania.norsania.validation

import com.norsania.norsania.marketplace.view.checkout.InputErrorType
import com.norsania.norsania.rules.validation.Params
import com.norsania.norsania.rules.validation.Reason
import com.norsania.norsania.rules.validation.ValidationRule

class MandatoryValidationRule: ValidationRule<String, InputErrorType>() {

    override fun validate(value: String) = value != null && value.isNotBlank()

    override fun reason(value: String): Reason<InputErrorType, Params> = Reason(InputErrorType.errorMandatory(), Params.NoParams)
}
