/*
 * Rule that passes when the input length is at most maxSize. With maxSize 5, "12345" passes and
 * "123456" fails, reporting the too-long error with 5 attached as its numeric parameter.
 */
package com.norsania.norsania.validation

import com.norsania.norsania.marketplace.view.checkout.InputErrorType
import com.norsania.norsania.rules.validation.Params
import com.norsania.norsania.rules.validation.Reason
import com.norsania.norsania.rules.validation.ValidationRule

class MaxLengthValidationRule(private val maxSize: Int) : ValidationRule<String, InputErrorType>() {

    override fun validate(value: String) = value?.length ?: 0 <= maxSize

    override fun reason(value: String): Reason<InputErrorType, Params> =
            Reason(InputErrorType.errorTooLong(), Params.NumericParam(maxSize))
}
