/*
 * Holds one member address as Gson decodes it from a JSON API response, matching each JSON key
 * named in a SerializedName annotation to the property below it. The class has no behaviour of its
 * own: parsing fills it and callers read its properties. Every property is nullable with a null
 * default, so a key missing from the payload leaves that property null and does not fail the
 * parse.
 */
package com.norsania.data.datasources.api.models.userdetails

import com.google.gson.annotations.SerializedName

/**
 * Because every constructor parameter has a default, Kotlin also emits a no-argument constructor,
 * which Gson can use so those null defaults apply. The three identifier keys and the normalized
 * key decode as Long, and the street-number description and tooltip keys decode as Boolean. All
 * other keys decode as String, and only the last two keys lack the memaddress_ prefix.
 */
data class UserMemberAddressApiModel(

    @SerializedName("memaddress_PK")
    val addressId: Long? = null,

    @SerializedName("memaddress_FK_member_PK")
    val addressMemberId: Long? = null,

    @SerializedName("memaddress_FK_adtype_PK")
    val addressAdTypeId: Long? = null,

    @SerializedName("memaddress_name")
    val addressName: String? = null,

    @SerializedName("memaddress_street_type")
    val addressStreetType: String? = null,

    @SerializedName("memaddress_street_name")
    val addressStreetName: String? = null,

    @SerializedName("memaddress_street_number_type")
    val addressStreetNumberType: String? = null,

    @SerializedName("memaddress_street_number")
    val addressStreetNumber: String? = null,

    @SerializedName("memaddress_street_details")
    val addressStreetDetails: String? = null,

    @SerializedName("memaddress_house_fraction")
    val addressHouseFraction: String? = null,

    @SerializedName("memaddress_house_floor")
    val addressHouseFloor: String? = null,

    @SerializedName("memaddress_house_details")
    val addressHouseDetails: String? = null,

    @SerializedName("memaddress_zipcode")
    val addressZipCode: String? = null,

    @SerializedName("memaddress_city")
    val addressCity: String? = null,

    @SerializedName("memaddress_state")
    val addressState: String? = null,

    @SerializedName("memaddress_iso_country")
    val addressIsoCountry: String? = null,

    @SerializedName("memaddress_country")
    val addressCountry: String? = null,

    @SerializedName("memaddress_phone")
    val addressPhone: String? = null,

    @SerializedName("memaddress_cgc_cpf")
    val addressCgcCpf: String? = null,

    @SerializedName("memaddress_inscestad")
    val addressInscestad: String? = null,

    @SerializedName("memaddress_district")
    val addressDistrict: String? = null,

    @SerializedName("memaddress_privalios")
    val addressPrivalios: String? = null,

    @SerializedName("memaddress_normalized")
    val addressNormalized: Long? = null,

    @SerializedName("memaddress_street_description")
    val addressStreetDescription: String? = null,

    @SerializedName("memaddress_street_number_description")
    val addressStreetNumberDescription: Boolean? = null,

    @SerializedName("show_dne_tooltip")
    val showDneTooltip: Boolean? = null,

    @SerializedName("message")
    val message: String? = null

)
