/*
 * Stores a list of string-keyed maps in one Room column as a JSON array string and parses it back,
 * through one shared Moshi adapter built with ObjectFactory. Neither direction throws: failures
 * log a warning and fall back to "[]" or an empty list.
 */
package converters2

import adapters.ObjectFactory
import androidx.room.TypeConverter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.util.logging.Level
import java.util.logging.Logger

object FormValuesConverter {
    private val logger = Logger.getLogger("MapListConverter")
    private val moshi = Moshi.Builder()
            .add(ObjectFactory())
            .build()

    private val listOfMapType = Types.newParameterizedType(
        List::class.java,
        Types.newParameterizedType(MutableMap::class.java, String::class.java, Any::class.java)
    )

    private val listAdapter = moshi.adapter<List<Map<String, Any>>>(listOfMapType)

    @TypeConverter
    @JvmStatic
    fun toJsonString(list: List<Map<String, Any>>?): String {
        // Null and empty lists both become "[]", so both read back as an empty list, never null.
        if (list.isNullOrEmpty()) return "[]"
        return try {
            listAdapter.toJson(list) ?: "[]"
        } catch (e: Exception) {
            logger.log(Level.WARNING, "Error converting maps to string", e)
            "[]"
        }
    }

    @TypeConverter
    @JvmStatic
    fun fromJsonString(json: String?): List<Map<String, Any>> {
        if (json.isNullOrEmpty()) return emptyList()
        return try {
            // fromJson gives null for the JSON literal null, which also becomes an empty list.
            listAdapter.fromJson(json) ?: emptyList()
        } catch (e: Exception) {
            logger.log(Level.WARNING, "Error converting string to maps", e)
            emptyList()
        }
    }
}
