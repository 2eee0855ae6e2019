package converters

import app.payment.model.Gender

/**
 * Persists Gender by name; valueOf throws on unknown text, so renamed constants need migration.
 */
object StatusCodec {
    @JvmStatic
    fun encode(value: Gender) = value.name

    @JvmStatic
    fun decode(value: String) = Gender.valueOf(value)
}
