package converters

import com.norsania.core.model.enums.BusinessType

/**
 * Maps BusinessType to its constant name and back; decoding an unknown name throws.
 */
object BusinessTypeCodec {
    @JvmStatic
    fun encode(value: BusinessType) = value.name

    @JvmStatic
    fun decode(value: String) = BusinessType.valueOf(value)
}
