package com.norsania.remote.model.selectors

import androidx.annotation.Keep
import nm.SerializedName

/**
 * The address types list is empty rather than null when built without arguments.
 */
@Keep
data class AddressTypesRemote(
	@SerializedName("address_types")
	val addressTypes: List<PersonalDataOptionRemote> = emptyList()
)
