/*
 * Holds one member's profile as an immutable value. Channel membership is kept as a list of string
 * codes, and the three has-methods test that list against the codes held by the nested enum.
 */
package member2

import app.model.enums.Gender
import java.time.LocalDate
import java.time.LocalDateTime

data class Member(
    val id: Long,
    val email: String,
    val name: String = "",
    val lastName1: String = "",
    val lastName2: String = "",
    val phone: String = "",
    val mobile: String = "",
    val birthdate: LocalDate? = null,
    val sex: Gender = Gender.UNKNOWN,
    val lastDeliveryZone: String = "",
    val publisherCode: String = "",
    val communicationFrequency: String = "",
    val cpf: String = "",
    val isTestABImage: Boolean = false,
    val channels: List<String> = listOf(),
    val registeredDate: LocalDateTime?,
    val hasCPFValidated: Boolean = false,
    val hasSMSValidated: Boolean = false
) {

    /**
     * Each check is an exact string match on the enum's code, so a channels list holding "777"
     * makes this true. An empty list makes all three checks false.
     */
    fun hasTorrotiaNative() = channels.contains(MemberChannel.TORROTIA_NATIVE.code)
    fun hasFanShop() = channels.contains(MemberChannel.FAN_SHOP.code)
    fun hasPremium() = channels.contains(MemberChannel.PREMIUM.code)

    /**
     * Prints every field, cpf included, in declaration order, in the same layout a data class's
     * generated toString would use.
     */
    override fun toString(): String {
        return "Member(id=$id, email=$email, name=$name, lastName1=$lastName1, lastName2=$lastName2, phone=$phone, " +
                "mobile=$mobile, birthdate=$birthdate, sex=$sex, lastDeliveryZone=$lastDeliveryZone, publisherCode=$publisherCode, " +
                "communicationFrequency=$communicationFrequency, cpf=$cpf, isTestABImage=$isTestABImage, channels=$channels, " +
                "registeredDate=$registeredDate, hasCPFValidated=$hasCPFValidated, hasSMSValidated=$hasSMSValidated)"
    }

    enum class MemberChannel(val code: String) {
        PREMIUM("50"), FAN_SHOP("2"), TORROTIA_NATIVE("777")
    }
}
