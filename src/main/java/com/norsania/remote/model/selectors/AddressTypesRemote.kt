/*
 * Holds the address type options that Gson reads from the "address_types" key, and is empty when
 * that key is absent.
 */
package com.norsania.remote.model.selectors

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class AddressTypesRemote(
	@SerializedName("address_types")
	val addressTypes: List<PersonalDataOptionRemote> = emptyList()
)
