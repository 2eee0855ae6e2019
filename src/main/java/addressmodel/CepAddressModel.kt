package addressmodel

/**
 * An address found for a CEP (postal code) or a street search: the CEP list shows it as
 * "CEP postalCode street number neighborhood complement".
 */
data class CepAddressModel(
    val id: String = "",
    val postalCode: String = "",
    val street: String = "",
    val number: String = "",
    val neighborhood: String = "",
    val complement: String = "",
    val city: String = "",
    val state: String = "",
    val stateCode: String = "",
    val streetType: String = "",
) : java.io.Serializable
