package converters

import app.rules.PaymentInstallment.InstallmentSubtype as FormAddressState

/**
 * Null encodes as "DEFAULT", and null or unknown names decode to DEFAULT instead of throwing.
 */
object DefaultNameCodec {

    fun encode(value: FormAddressState?) = value?.name ?: "DEFAULT"

    fun decode(value: String?) = FormAddressState.entries.find { it.name == value } ?: FormAddressState.DEFAULT
}
