/*
 * Serializable value holding a member's address and receiver details, with every field defaulting
 * to zero, empty or false; formatFullAddress renders it as one display line.
 */
package address

import java.io.Serializable

data class MemberAddress(
    val id: Long = 0L,
    val typePk: Long = 0L,
    val zipCode: String = "",
    val receiverFullName: String = "",
    val receiverPhone: String = "",
    val receiverCPF: String = "",
    val streetType: String = "",
    val streetName: String = "",
    val streetNumber: String = "",
    val streetNumberType: Long = 0L,
    val streetDetails: String = "",
    val houseFraction: String = "",
    val houseDetails: String = "",
    val city: String = "",
    val state: String = "",
    val district: String = "",
    val isSelected: Boolean = false,
    val isValidated: Boolean = false,
) : Serializable {

    // Splits the zip code as first five characters, a dash, then the last three.
    private fun getFormattedZipCode(): String {
        // For example, "12345678" becomes "12345-678"; take and takeLast do not throw on shorter
        // input.
        return zipCode.take(5) + "-" + zipCode.takeLast(3)
    }

    fun formatFullAddress(): String {
        val fullAddress = StringBuilder()
        fullAddress.append("$streetType $streetName $streetNumber")

        if (houseFraction.isNotEmpty()) {
            fullAddress.append(" $houseFraction")
        }

        // Gives, for example, "Rua Flores 10, 12345-678 Lima, SP."; blank street parts still leave
        // their spaces.
        fullAddress.append(", ${getFormattedZipCode()} $city, $state.")
        return fullAddress.toString()
    }
}
