/*
 * Checks a street type field only for a non-blank value.
 */
package com.norsania.norsania.validation

import javax.inject.Inject

class StreetTypeValidator @Inject constructor() : FieldValidator(listOf(MandatoryValidationRule()))
