/*
 * Builds environment-specific image URLs and formats phone numbers for display. composeImageUrl
 * uses the PRO base only for Environment.PRO, puts the lowercased country code in place of the
 * placeholder, and appends the path, or nothing when the path is null.
 */
package com.norsania.data.datasources.api.mappers

import com.norsania.data.Environment
import java.util.Locale

private const val COUNTRY = "COUNTRY"
private const val PRO_IMAGE_URL = "https://${COUNTRY}.store.example/"
private const val DEV_IMAGE_URL = "https://${COUNTRY}.store-test.example/"

fun composeImageUrl(environment: Environment, countryCode: String, imagePath: String?): String =
    (if (environment == Environment.PRO) PRO_IMAGE_URL else DEV_IMAGE_URL)
        .replace(COUNTRY, countryCode.lowercase(Locale.ROOT)) + (imagePath ?: "")

// Groups the digits as "<rest> <four digits> <last four digits>".
fun String.formatPhoneNumber(): String =
    this.replace(" ", "").let {
        if (it.isEmpty()) it else {
            // For "612345678", firstChunkEnd is 5 and secondChunkStart is 1, which gives "6 1234
            // 5678". With six digits the first chunk is empty, and trim removes the leading space.
            val firstChunkEnd = if (it.length <= 4) 0 else it.length - 4
            val secondChunkStart = if (firstChunkEnd < 4) 0 else firstChunkEnd - 4
            val firstChunk = it.substring(0, secondChunkStart)
            val secondChunk = it.substring(secondChunkStart, firstChunkEnd)
            val thirdChunk = it.substring(firstChunkEnd)

            "$firstChunk $secondChunk $thirdChunk".trim()
        }
    }
