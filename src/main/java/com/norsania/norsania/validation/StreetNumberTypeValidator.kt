/*
 * Checks a street number type field only for a non-blank value.
 */
package com.norsania.norsania.validation

import javax.inject.Inject

class StreetNumberTypeValidator @Inject constructor() : FieldValidator(listOf(
    MandatoryValidationRule()
))
