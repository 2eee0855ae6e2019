/*
 * Requires a non-blank surname whose length is bounded, inclusively, by the same two resources
 * that ReceiverFullNameValidator uses, so both validators accept the same lengths.
 */
package com.norsania.norsania.validation

import com.norsania.norsania.R
import com.norsania.norsania.ui.common.ResourcesProvider
import javax.inject.Inject

class ItalianSurnameValidator @Inject constructor(resourceProvider: ResourcesProvider) : FieldValidator(listOf(
        MandatoryValidationRule(),
        MinLengthValidationRule(resourceProvider.getInt(R.integer.min_length_receiver_fullname)),
        MaxLengthValidationRule(resourceProvider.getInt(R.integer.max_length_receiver_fullname))
))
