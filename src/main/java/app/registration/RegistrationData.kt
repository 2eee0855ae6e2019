/*
 * Holds registration form input and flattens it into a map of string request fields. toRequestMap
 * is the only public method; it builds the publisher code from the device flag and from whether a
 * godfather code was given.
 */
package app.registration

import app.model.enums.Gender

data class RegistrationData(
        private val addMember: Boolean = true,
        private val registerAccept: Boolean = true,
        private val memberHSCall: String = "YOUR_MEMBER_HS_CALL",
        private val publisherCode: String = "mobile:nm:organic:direct:retailer.example",
        private val godfatherCode: String = "",
        private val sexGender: Gender,
        val email: String,
        val password: String,
        private val passwordConfirm: String,
        private val name: String,
        private val phone: String?

) {
    /**
     * The result always ends with a colon. For example, isApp true with an empty godfatherCode
     * gives "mobile:nm:organic:direct:retailer.example:androidapp::", while a non-empty code gives
     * "...:androidapp:registrationform:".
     */
    private fun buildPublisherCode(isApp:Boolean): String {
        return ("mobile:nm:organic:direct:retailer.example:").plus(if(isApp) "androidapp" else "androidtablet").plus(":").plus(if(godfatherCode.isNotEmpty()) "registrationform" else "").plus(":")
    }

    /**
     * A null phone is sent as an empty string, and the two boolean flags are sent as "true" or
     * "false".
     */
    fun toRequestMap(isApp: Boolean): Map<String, String> {
        return mapOf(
                "member_sex" to sexGender.code,
                "member_name" to name,
                "member_email" to email,
                "member_password" to password,
                "member_password_confirm" to passwordConfirm,
                "member_phone1" to (phone?: ""),
                "member_godfather_code" to godfatherCode,
                "member_publisher_code" to  buildPublisherCode(isApp),
                "members_hs_call" to this.memberHSCall,
                "addMember" to this.addMember.toString(),
                "register_accept" to this.registerAccept.toString()

        )
    }




}
