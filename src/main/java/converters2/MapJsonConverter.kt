/*
 * Converts a map of string keys and values to a JSON object string and back, with one shared Moshi
 * adapter.
 */
package converters2

import adapters.ObjectFactory
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

object MapJsonConverter {
    private val moshi: Moshi = Moshi.Builder().add(ObjectFactory()).build()
    private val mapAdapter = moshi.adapter<Map<String, String>>(
        Types.newParameterizedType(
            MutableMap::class.java,
            String::class.java,
            String::class.java
        )
    )

    @JvmStatic
    fun toJson2(map: Map<String, String>): String {
        return mapAdapter.toJson(map)
    }

    @JvmStatic
    fun fromJson(data: String): Map<String, String> {
        // JSON null gives an empty map. Malformed input is not caught here, so the adapter's
        // exception reaches the caller.
        return mapAdapter.fromJson(data) ?: mapOf()

    }
}
