/*
 * Holds a serializable postal address; toString prints every field under a CEP label, and
 * formattedCep gives a hyphenated CEP.
 */
package app.address6

import java.io.Serializable

data class Address(
    val stateName: String,
    val stateCode: String,
    val city: String,
    val district: String,
    val streetType: String,
    val address: String,
    val cep: String
) : Serializable {
    /**
     * Joins the first five and last three characters, so "01310100" gives "01310-100".
     */
    val formattedCep
        get() = "${cep.take(5)}-${cep.takeLast(3)}"

    override fun toString(): String {
        return "CEP(stateName=$stateName, stateCode=$stateCode, city=$city, district=$district, " +
                "streetType=$streetType, address=$address, cep=$cep)"
    }
}
