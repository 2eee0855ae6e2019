package adapters

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Type

/**
 * Gives the adapter for values typed as Any (the values of the stored maps): JSON objects, arrays, strings,
 * numbers, booleans and null are read as the plain Kotlin values Moshi reads them as, and written back as
 * they are.
 */
class ObjectFactory : JsonAdapter.Factory {
    override fun create(type: Type, annotations: Set<Annotation>, moshi: Moshi): JsonAdapter<*>? {
        if (type != Any::class.java || annotations.isNotEmpty()) return null
        return object : JsonAdapter<Any>() {
            override fun fromJson(reader: JsonReader): Any? = reader.readJsonValue()

            override fun toJson(writer: JsonWriter, value: Any?) {
                writer.jsonValue(value)
            }
        }.nullSafe()
    }
}
