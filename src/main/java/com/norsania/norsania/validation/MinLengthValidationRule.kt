/*
 * Rule that passes when the input length is at least minSize. With minSize 3, "abc" passes, while
 * "ab" and "" fail, reporting the too-short error with 3 attached as its numeric parameter.
 */
package com.norsania.norsania.validation

import com.norsania.norsania.marketplace.view.checkout.InputErrorType
import com.norsania.norsania.rules.validation.Params
import com.norsania.norsania.rules.validation.Reason
import com.norsania.norsania.rules.validation.ValidationRule

class MinLengthValidationRule(private val minSize: Int): ValidationRule<String, InputErrorType>() {

    override fun validate(value: String) = value?.length ?: 0 >= minSize

    override fun reason(value: String): Reason<InputErrorType, Params> =
            Reason(InputErrorType.errorTooShort(), Params.NumericParam(minSize))
}
