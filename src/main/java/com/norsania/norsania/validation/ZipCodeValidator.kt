/*
 * Open zip code validator that takes its rule list from the caller; BrazilZipCodeValidator passes
 * in a fixed list.
 */
package com.norsania.norsania.validation

import com.norsania.norsania.marketplace.view.checkout.InputErrorType
import com.norsania.norsania.rules.validation.ValidationRule
import javax.inject.Inject

open class ZipCodeValidator @Inject constructor(rules: Iterable<ValidationRule<String, InputErrorType>>) : FieldValidator(rules)
