/*
 * Rewrites every backend response body into one JSON shape before callers read it, keeping the
 * status code and headers. intercept reads the whole body as text, substitutes "{}" for an empty
 * body and otherwise hands it to parseResponse. parseResponse chooses an error or a success path
 * from "status" and "data". The error path runs normalizeTextcodes, normalizeErrors and
 * normalizeData on the same JSONObject, changing it in place, while the success path only flattens
 * "textcodes". A body that does not parse as a JSON object, or that throws JSONException during
 * rewriting, is logged with request details and becomes "{}".
 */
package app.network.interceptor

import logging.Logger2
import okhttp3.Interceptor
import okhttp3.MediaType
import okhttp3.Response
import okhttp3.ResponseBody
import okhttp3.ResponseBody.Companion.toResponseBody
import org.json.JSONException
import org.json.JSONObject

private const val backendCustomMessage = "Error trying to parse the response from the backend."

class ResponseNormalizingInterceptor : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val response = chain.proceed(chain.request())
        // string() consumes the body stream, so it can be read only once; the rebuilt response
        // must carry the new body in its place.
        val bodyText: String = response.body!!.string()
        // The original media type is passed on so the replacement body advertises the same content
        // type.
        val contentType = response.body!!.contentType()

        val body = if (bodyText.isEmpty()) {
            emptyResponse(contentType)
        } else {
            parseResponse(bodyText, contentType, response)
        }
        // newBuilder keeps the code, headers and request of the original response; only the body
        // is swapped.
        return response.newBuilder().body(body).build()
    }

    private fun emptyResponse(mediaType: MediaType?): ResponseBody =
        "{}".toResponseBody(mediaType)

    private fun parseResponse(
        bodyText: String,
        mediaType: MediaType?,
        response: Response,
    ): ResponseBody {
        return try {
            val originalJson = JSONObject(bodyText)
            // A body with no "status" defaults to "error" and takes the error path.
            val status = originalJson.optString("status", "error")
            val dataArray = originalJson.optJSONArray(FIELD_DATA)

            val newBodyText = when {
                status == "error" -> {
                    buildErrorJson(originalJson)
                }
                dataArray != null -> {
                    // An empty array counts as an error, so {"status":"success","data":[]} is
                    // rebuilt with "data":{} and "errors":"".
                    if (dataArray.length() <= 0) buildErrorJson(originalJson)
                    else buildSuccessJson(originalJson)
                }
                else -> buildSuccessJson(originalJson)
            }

            newBodyText.toResponseBody(mediaType)
        } catch (exc: JSONException) {
            // Header values are left out, as they carry tokens and session cookies.
            val customContent = """
            $backendCustomMessage
            Method: ${response.request.method}
            Url: ${response.request.url}
            Request Headers: ${response.request.headers.joinToString(",") { "${it.first} - ***" }}
            Response Headers: ${response.headers.joinToString(",") { "${it.first} - ***" }}
            
        """.trimIndent()
            Logger2.error(exc, customContent)

            // Callers therefore see an empty JSON object rather than an exception.
            emptyResponse(mediaType)
        }
    }

    private fun buildErrorJson(originalJson: JSONObject): String {
        val transformations = listOf(
            ::normalizeTextcodes,
            ::normalizeErrors,
            ::normalizeData
        )
        // Each step mutates originalJson in place, so the returned text reflects all three.
        transformations.forEach { transform -> transform(originalJson) }
        return originalJson.toString()
    }

    private fun buildSuccessJson(originalJson: JSONObject): String {
        normalizeTextcodes(originalJson)
        return originalJson.toString()
    }

    /**
     * True only when "data" is an object, not an array, and contains an "errors" key.
     */
    private fun hasLegacyErrors(json: JSONObject): Boolean {
        return if (json.optJSONArray(FIELD_DATA) == null) {
            val dataObject = json.optJSONObject(FIELD_DATA)
            dataObject != null && dataObject.has(FIELD_ERRORS)
        } else false
    }

    /**
     * Replaces a "data" array with an empty object, or moves "data.message"
     * up to a top-level "message".
     */
    private fun normalizeData(json: JSONObject) {
        when {
            json.optJSONArray(FIELD_DATA) != null -> {
                json.remove(FIELD_DATA)
                json.put(FIELD_DATA, JSONObject())
            }
            // If "data.message" is not itself an object, getJSONObject throws JSONException, which
            // reaches parseResponse and turns the whole body into "{}".
            json.optJSONObject(FIELD_DATA)?.has(FIELD_MESSAGE) == true -> {
                val dataObject = json.getJSONObject(FIELD_DATA)
                val messageObject = dataObject.getJSONObject(FIELD_MESSAGE)
                dataObject.remove(FIELD_MESSAGE)
                json.put(FIELD_MESSAGE, messageObject)
            }
        }
    }

    /**
     * Puts "data.errors" into a top-level "errors" string: the array as text,
     * or else the first value of a legacy errors object.
     */
    private fun normalizeErrors(json: JSONObject) {
        // "errors" is always written, as "" when no errors are found.
        var errorArray = ""
        if (hasLegacyErrors(json)) {
            // An errors array is stored as its JSON text, so ["a","b"] becomes the string
            // "[\"a\",\"b\"]".
            errorArray = json.optJSONObject(FIELD_DATA)?.optJSONArray(FIELD_ERRORS)?.toString()
                ?: ""
        }

        // The object form is tried only when no errors array was found.
        if (errorArray.isEmpty() && hasLegacyErrors(json)) {
            try {
                val errors1 = json.optJSONObject(FIELD_DATA)?.optJSONObject(FIELD_ERRORS)
                if (errors1 != null) {
                    val errors = mutableListOf<String>()
                    for (key in errors1.keys()) {
                        errors.add(errors1.get(key).toString())
                    }
                    Logger2.info("Retrieved the following errors from the legacy response $errors")
                    // Only the first value produced by keys() is kept; {"email":"bad"} gives
                    // "bad".
                    errorArray = errors.firstOrNull() ?: ""
                }
            } catch (exc: Exception) {
                Logger2.error(exc, "Error trying to retrieve Error Node from legacy Response")
            }
        }
        json.put(FIELD_ERRORS, errorArray)
    }

    /**
     * {
     *    "data":{ },
     *    "status":"success",
     *    "message":"desactivdado correctamente",
     *    "textcodes":{
     *       "code":"success"
     *    }
     * }
     *
     * to
     *
     *{
     *   "data":{ },
     *   "status":"success",
     *   "message":"desactivdado correctamente",
     *   "textcodes":"success"
     *}
     */
    private fun normalizeTextcodes(json: JSONObject) {
        if (!json.has("textcodes")) return

        // An array, null, or an object without "code", becomes ""; a string "textcodes" is kept.
        val codesText = if (
            json.optJSONArray("textcodes") != null || json.optJSONObject("textcodes")?.has("code") != true
        ) json.opt("textcodes") as? String ?: "" else json.getJSONObject("textcodes").getString("code")
        // After this, "textcodes" always holds a string.
        json.put("textcodes", codesText)
    }

    companion object {
        private const val FIELD_DATA = "data"
        private const val FIELD_ERRORS = "errors"
        private const val FIELD_MESSAGE = "message"
    }
}
