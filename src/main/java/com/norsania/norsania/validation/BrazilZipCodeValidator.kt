/*
 * Requires a non-blank zip code whose length is exactly zip_code_length, because the same resource
 * sets both the minimum and the maximum.
 */
package com.norsania.norsania.validation

import com.norsania.norsania.R
import com.norsania.norsania.ui.common.ResourcesProvider
import javax.inject.Inject

class BrazilZipCodeValidator @Inject constructor(resourceProvider: ResourcesProvider) : ZipCodeValidator(listOf(
        MandatoryValidationRule(),
        MinLengthValidationRule(resourceProvider.getInt(R.integer.zip_code_length)),
        MaxLengthValidationRule(resourceProvider.getInt(R.integer.zip_code_length))
))
