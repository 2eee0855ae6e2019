/*
 * Base for the checkout field validators: a Validator over String input that reports
 * InputErrorType errors, built from whatever rule list the subclass passes.
 */
package com.norsania.norsania.validation

import com.norsania.norsania.marketplace.view.checkout.InputErrorType
import com.norsania.norsania.rules.validation.ValidationRule
import com.norsania.norsania.rules.validation.Validator

open class FieldValidator (rules: Iterable<ValidationRule<String, InputErrorType>>) : Validator<String, InputErrorType>(rules)
