package converters

import app.payment.model.Gender

/**
 * Converts Gender to its constant name and back; valueOf throws on unknown names.
 */
object StatusCodec {
    @JvmStatic
    fun encode(gender: Gender) = gender.name

    @JvmStatic
    fun decode(encodedName: String) = Gender.valueOf(encodedName)
}
