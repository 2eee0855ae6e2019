/*
 * Checks an address type field only for a non-blank value.
 */
package com.norsania.norsania.validation

import javax.inject.Inject

class AddressTypeValidator @Inject constructor() : FieldValidator(listOf(MandatoryValidationRule()))
