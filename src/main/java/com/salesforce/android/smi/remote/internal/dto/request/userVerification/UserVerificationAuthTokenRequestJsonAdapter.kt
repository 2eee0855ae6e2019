/*
 * Converts a UserVerificationAuthTokenRequest to and from a JSON object with six required,
 * non-null fields. fromJson walks the object's keys and matches each one to an index in the
 * options table. It sends each value through either the shared String adapter or the
 * UserVerificationType adapter, and drops unknown keys. Once the object closes, any field that
 * never appeared raises missingProperty. The userVerificationType property uses the JSON key
 * "authorizationType" in both directions, and toJson writes all six keys in a fixed order.
 */
package com.salesforce.android.smi.remote.internal.dto.request.userVerification

import com.salesforce.android.smi.network.api.auth.UserVerificationToken.UserVerificationType
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

class UserVerificationAuthTokenRequestJsonAdapter(
    moshi: Moshi
) : JsonAdapter<UserVerificationAuthTokenRequest>() {
    /**
     * The order of these names must match the when branches in fromJson, because selectName
     * returns the position. For example, "authorizationType" is at 4 and so feeds branch 4.
     * Reordering this list alone would put values into the wrong properties.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("orgId",
        "developerName", "deviceId", "capabilitiesVersion", "authorizationType",
        "customerIdentityToken")

    /**
     * This one adapter serves all five String fields, not only orgId.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
        emptySet(), "orgId")

    private val userVerificationTypeAdapter: JsonAdapter<UserVerificationType> =
        moshi.adapter(UserVerificationType::class.java, emptySet(), "userVerificationType")

    override fun toString(): String = buildString(54) {
        append("GeneratedJsonAdapter(").append("UserVerificationAuthTokenRequest").append(')') }

    override fun fromJson(reader: JsonReader): UserVerificationAuthTokenRequest {
        var orgId: String? = null
        var developerName: String? = null
        var deviceId: String? = null
        var capabilitiesVersion: String? = null
        var userVerificationType: UserVerificationType? = null
        var customerIdentityToken: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A key that is present with a JSON null fails here at once, not at the end. For
                // example, {"orgId": null} throws unexpectedNull, while an object with no orgId
                // key fails only after endObject.
                0 -> orgId = stringAdapter.fromJson(reader)
                        ?: throw unexpectedNull("orgId", "orgId", reader)
                1 -> developerName = stringAdapter.fromJson(reader)
                        ?: throw unexpectedNull("developerName", "developerName", reader)
                2 -> deviceId = stringAdapter.fromJson(reader)
                        ?: throw unexpectedNull("deviceId", "deviceId", reader)
                3 -> capabilitiesVersion = stringAdapter.fromJson(reader)
                        ?: throw unexpectedNull("capabilitiesVersion", "capabilitiesVersion", reader)
                // The error names both the property and its differing JSON key, so a bad
                // "authorizationType" value is reported under both names.
                4 -> userVerificationType = userVerificationTypeAdapter.fromJson(reader)
                        ?: throw unexpectedNull("userVerificationType", "authorizationType", reader)
                5 -> customerIdentityToken = stringAdapter.fromJson(reader)
                        ?: throw unexpectedNull("customerIdentityToken", "customerIdentityToken",
                            reader)
                -1 -> {
                    // When selectName gives -1 for a key not in options, the name and its whole
                    // value are consumed. An extra field such as "extra": {...} is then ignored
                    // rather than stopping the parse.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // If a key appears twice, the later value overwrites the earlier one, because the
        // variables are simply reassigned. Any variable still null here means its key never
        // appeared, and the missingProperty check runs in constructor-argument order.
        return UserVerificationAuthTokenRequest(orgId ?: throw missingProperty("orgId", "orgId",
            reader),
            developerName ?: throw missingProperty("developerName", "developerName", reader),
            deviceId ?: throw missingProperty("deviceId", "deviceId", reader),
            capabilitiesVersion ?: throw missingProperty("capabilitiesVersion",
                "capabilitiesVersion", reader),
            userVerificationType ?: throw missingProperty("userVerificationType",
                "authorizationType", reader),
            customerIdentityToken ?: throw missingProperty("customerIdentityToken",
                "customerIdentityToken", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: UserVerificationAuthTokenRequest?) {
        // A null request is refused, and writing null requires wrapping this adapter with
        // nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! " +
                    "Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("orgId")
        stringAdapter.toJson(writer, value_.orgId)
        writer.name("developerName")
        stringAdapter.toJson(writer, value_.developerName)
        writer.name("deviceId")
        stringAdapter.toJson(writer, value_.deviceId)
        writer.name("capabilitiesVersion")
        stringAdapter.toJson(writer, value_.capabilitiesVersion)
        // The key is written as "authorizationType" so that the output can be read back by
        // fromJson's branch 4.
        writer.name("authorizationType")
        userVerificationTypeAdapter.toJson(writer, value_.userVerificationType)
        writer.name("customerIdentityToken")
        stringAdapter.toJson(writer, value_.customerIdentityToken)
        writer.endObject()
    }
}
