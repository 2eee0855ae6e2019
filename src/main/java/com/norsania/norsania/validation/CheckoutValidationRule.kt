/*
 * Short name for a rule that checks a String and reports InputErrorType errors.
 */
package com.norsania.norsania.validation

import com.norsania.norsania.marketplace.view.checkout.InputErrorType
import com.norsania.norsania.rules.validation.ValidationRule

typealias CheckoutValidationRule = ValidationRule<String, InputErrorType>
