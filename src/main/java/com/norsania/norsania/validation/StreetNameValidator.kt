/*
 * Requires a non-blank street name whose length lies between the min_length_street_name and
 * max_length_street_name resources, with both ends inclusive.
 */
package com.norsania.norsania.validation

import com.norsania.norsania.R
import com.norsania.norsania.ui.common.ResourcesProvider
import javax.inject.Inject

class StreetNameValidator @Inject constructor(resourceProvider: ResourcesProvider) : FieldValidator(listOf(
        MandatoryValidationRule(),
        MinLengthValidationRule(resourceProvider.getInt(R.integer.min_length_street_name)),
        MaxLengthValidationRule(resourceProvider.getInt(R.integer.max_length_street_name))
))
