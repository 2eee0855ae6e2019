/*
 * Describes one member address as it arrives in a JSON payload, mapped by Gson from the
 * memaddress_-prefixed keys named in each SerializedName onto shorter Kotlin property names. Every
 * constructor parameter has a default, so Kotlin also emits a no-argument constructor that Gson
 * can call, leaving any key absent from the payload at null or, for the two flags, at false.
 * Instances are carried inside the address list of MemberDataRemote.
 */
package com.norsania.remote.model.member

import androidx.annotation.Keep
import java.util.Date
import com.google.gson.annotations.SerializedName

/**
 * Keep stops the shrinker from removing or renaming these properties, which Gson finds by
 * reflection at runtime.
 */
@Keep
data class MemberAddressRemote(
    @SerializedName("memaddress_PK") val pk: String? = null,
    @SerializedName("memaddress_phone") val phone: String? = null,
    @SerializedName("memaddress_street_number_type") val streetNumberType: String? = null,
    @SerializedName("memaddress_name") val name: String? = null,
    @SerializedName("memaddress_street_number") val streetNumber: String? = null,
    @SerializedName("memaddress_FK_adtype_PK") val fKAdtypePK: String? = null,
    @SerializedName("memaddress_state") val state: String? = null,
    @SerializedName("memaddress_street_name") val streetName: String? = null,
    @SerializedName("memaddress_street_description") val streetDescription: String? = null,
    @SerializedName("memaddress_street_number_description") val streetNumberDescription: String? = null,
    @SerializedName("memaddress_house_fraction") val houseFraction: String? = null,
    @SerializedName("memaddress_modified") val modified: Date? = null,
    @SerializedName("memaddress_zipcode") val zipCode: String? = null,
    @SerializedName("memaddress_house_floor") val houseFloor: String? = null,
    @SerializedName("memaddress_house_details") val houseDetails: String? = null,
    @SerializedName("memaddress_city") val city: String? = null,
    @SerializedName("memaddress_street_details") val streetDetails: String? = null,
    @SerializedName("memaddress_street_type") val streetType: String? = null,
    @SerializedName("memaddress_cgc_cpf") val cpf: String? = null,
    @SerializedName("memaddress_district") val district: String? = null,
    @SerializedName("memaddress_default") val isDefault: Boolean = false,
    @SerializedName("memaddress_validated") val isValidated: Boolean = false
)
