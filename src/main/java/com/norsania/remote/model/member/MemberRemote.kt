/*
 * Maps a member record from JSON onto Kotlin properties through Gson's @SerializedName keys, so
 * property names can differ from the field names on the wire. The key arrives here as an Int,
 * while the registration response model reads the same member_PK as a String.
 */
package com.norsania.remote.model.member

import androidx.annotation.Keep
import java.util.Date
import com.google.gson.annotations.SerializedName

@Keep
data class MemberRemote constructor(
    @SerializedName("member_birthdate") val birthDate: String? = null,
    @SerializedName("member_PK") val pK: Int,
    @SerializedName("member_modified") val modified: Date? = null,
    @SerializedName("member_email") val email: String? = null,
    @SerializedName("member_lastname_2") val lastname2: String? = "",
    @SerializedName("member_phone1") val phone1: String? = null,
    @SerializedName("member_lastname_1") val lastname1: String? = "",
    @SerializedName("member_birthday") val birthday: String? = null,
    @SerializedName("member_birthmonth") val birthMonth: String? = null,
    @SerializedName("member_mobile") val mobile: String? = null,
    @SerializedName("member_birthyear") val birthYear: String? = null,
    @SerializedName("member_name") val name: String = "",
    @SerializedName("member_publisher_code") val publisherCode: String? = "",
    @SerializedName("member_sex") val sex: String? = "",
    @SerializedName("member_password") val password: String? = null,
    @SerializedName("member_cpf") val cpf: String? = null,
    @SerializedName("member_cpf_valid") val memberCPFValid: Boolean = false,
    @SerializedName("member_validated_by_sms") val memberValidatedBySMS: Boolean = false,
    @SerializedName("lastDeliveryZone") val lastDeliveryZone: String? = null,
    @SerializedName("member_frequency") val communicationFrequency: String? = null,
    @SerializedName("member_registered") val registeredDate: String? = null
)
