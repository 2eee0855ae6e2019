/*
 * Maps AuthenticatedTokenResponse to and from a two-field JSON object. fromJson collects
 * accessToken and lastEventId by option index and skips any other key. It builds the response only
 * when both fields were seen with non-null values. toJson writes both keys in the same order and
 * refuses a null response.
 */
package com.salesforce.android.smi.remote.internal.dto.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

class AuthenticatedTokenResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<AuthenticatedTokenResponse>() {
    /**
     * Index 0 is accessToken and index 1 is lastEventId, which matches the when branches in
     * fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("accessToken",
        "lastEventId")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
        emptySet(), "accessToken")

    override fun toString(): String = buildString(48) {
        append("GeneratedJsonAdapter(").append("AuthenticatedTokenResponse").append(')') }

    override fun fromJson(reader: JsonReader): AuthenticatedTokenResponse {
        var accessToken: String? = null
        var lastEventId: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit null fails immediately. For example, {"accessToken": null,
                // "lastEventId": "e1"} throws unexpectedNull before lastEventId is read.
                0 -> accessToken = stringAdapter.fromJson(reader)
                        ?: throw unexpectedNull("accessToken", "accessToken", reader)
                1 -> lastEventId = stringAdapter.fromJson(reader)
                        ?: throw unexpectedNull("lastEventId", "lastEventId", reader)
                -1 -> {
                    // Unknown keys are consumed whole so that parsing can continue past them.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // An absent key leaves its variable null and throws missingProperty. For example,
        // {"accessToken": "t"} fails and names lastEventId.
        return AuthenticatedTokenResponse(accessToken ?: throw missingProperty("accessToken",
            "accessToken", reader),
            lastEventId ?: throw missingProperty("lastEventId", "lastEventId", reader))
    }

    override fun toJson(writer: JsonWriter, value_: AuthenticatedTokenResponse?) {
        // Null input is rejected, and callers that need null support wrap this adapter with
        // nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! " +
                    "Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("accessToken")
        stringAdapter.toJson(writer, value_.accessToken)
        writer.name("lastEventId")
        stringAdapter.toJson(writer, value_.lastEventId)
        writer.endObject()
    }
}
