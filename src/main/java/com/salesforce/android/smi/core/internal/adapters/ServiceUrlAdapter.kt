/*
 * Lets Moshi read and write URL fields as plain JSON strings.
 */
package com.salesforce.android.smi.core.internal.adapters

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson

import java.net.URL

/**
 * Converts a String to a URL.
 */
internal class ServiceUrlAdapter {
    @FromJson
    fun fromJson(url: String): URL {
        // A malformed string throws MalformedURLException, failing the parse.
        return URL(url)
    }

    @ToJson
    fun toJson(url: URL): String {
        return url.toString()
    }
}
