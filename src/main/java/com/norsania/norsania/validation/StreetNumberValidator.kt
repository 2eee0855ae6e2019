/*
 * Requires a non-blank street number whose length lies between the min_length_street_number and
 * max_length_street_number resources, with both ends inclusive.
 */
package com.norsania.norsania.validation

import com.norsania.norsania.R
import com.norsania.norsania.ui.common.ResourcesProvider
import javax.inject.Inject

class StreetNumberValidator @Inject constructor(resourceProvider: ResourcesProvider) : FieldValidator(listOf(
        MandatoryValidationRule(),
        MinLengthValidationRule(resourceProvider.getInt(R.integer.min_length_street_number)),
        MaxLengthValidationRule(resourceProvider.getInt(R.integer.max_length_street_number))
))
