package converters

import app.rules.PaymentInstallment.InstallmentSubtype

/**
 * Converts InstallmentSubtype to and from its name; null or unrecognized input becomes DEFAULT.
 */
object DefaultNameCodec {

    fun encode(value: InstallmentSubtype?) = value?.name ?: "DEFAULT"

    fun decode(value: String?) = InstallmentSubtype.entries.find { it.name == value } ?: InstallmentSubtype.DEFAULT
}
