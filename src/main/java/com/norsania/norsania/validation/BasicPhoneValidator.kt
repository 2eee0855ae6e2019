/*
 * Accepts any non-blank phone value, with no length or format check.
 */
package com.norsania.norsania.validation

class BasicPhoneValidator : FieldValidator(listOf(MandatoryValidationRule()))
