package converters

import entity.PreferenceEntity

/**
 * Stores PreferenceType as its name, and null or unknown values fall back to STRING in both
 * directions.
 */
object DataTypeCodec {

    @JvmStatic
    fun encode(value: PreferenceEntity.PreferenceType?) = value?.name ?: "STRING"

    @JvmStatic
    fun decode(value: String?) =
        PreferenceEntity.PreferenceType.entries.find { it.name == value } ?: PreferenceEntity.PreferenceType.STRING
}
