/*
 * Converts members between the remote response, the stored entity and the domain model, and builds
 * unsubscribe form parameters. Remote data goes through toMemberModel into a MemberEntity, where
 * absent text becomes empty strings and dates are parsed. map then turns that entity into a
 * Member. Gson writes the channel list to a JSON string for the entity and reads it back in map,
 * so both directions must agree on a List<String>.
 */
package com.norsania.data.mapper.member

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.norsania.remote.model.member.HeaderOrderData
import com.norsania.remote.model.member.MemberRemote
import app.model.enums.Gender as ModelGender
import app.payment.model.Gender
import entity.MemberEntity
import member2.BasicBasket
import member2.Member
import member2.MemberUnsubscribeReason
import io.DateTimeFormats
import formatter.fromInt
import formatter.toInt
import java.time.LocalDate
import java.time.LocalDateTime

class MemberMapper(
    private val gson: Gson
) {

    /**
     * Missing optional strings become empty, a null sex becomes Gender.UNKNOWN, and the two
     * validation flags are stored through toInt.
     */
    fun toMemberModel(
        from: MemberRemote,
        channels: List<String>
    ): MemberEntity {
        return MemberEntity(
            pk = from.pK.toLong(),
            email = from.email.orEmpty(),
            name = from.name,
            lastName1 = from.lastname1.orEmpty(),
            lastName2 = from.lastname2.orEmpty(),
            phone = from.phone1.orEmpty(),
            mobile = from.mobile.orEmpty(),
            birthdate = parseBirthDate(from),
            sex = from.sex?.let { Gender.fromValue(it) } ?: Gender.UNKNOWN,
            lastDeliveryZone = from.lastDeliveryZone.orEmpty(),
            publisherCode = from.publisherCode.orEmpty(),
            frequency = from.communicationFrequency.orEmpty(),
            cpf = from.cpf.orEmpty(),
            channels = gson.toJson(channels),
            registeredDate = parseRegisteredDate(from),
            hasCPFValidated = from.memberCPFValid.toInt(),
            hasSMSValidated = from.memberValidatedBySMS.toInt()
        )
    }

    fun toHeaderOrder(from: HeaderOrderData): BasicBasket {
        return BasicBasket(
            expirationTime = from.headerOrderExpires,
            productsNumber = from.orderItemsNumber
        )
    }

    /**
     * Sex is carried between two Gender enums by its code, and channels are parsed from JSON, so
     * ["email","sms"] becomes a list again.
     */
    fun map(
        from: MemberEntity
    ): Member {
        return Member(
            id = from.pk,
            email = from.email,
            name = from.name,
            lastName1 = from.lastName1,
            lastName2 = from.lastName2,
            phone = from.phone,
            mobile = from.mobile,
            birthdate = from.birthdate,
            sex = ModelGender.find(from.sex.code),
            lastDeliveryZone = from.lastDeliveryZone,
            publisherCode = from.publisherCode,
            communicationFrequency = from.frequency,
            cpf = from.cpf,
            channels = gson.fromJson(from.channels, object : TypeToken<List<String>>() {}.type),
            registeredDate = from.registeredDate,
            hasCPFValidated = from.hasCPFValidated.fromInt(),
            hasSMSValidated = from.hasSMSValidated.fromInt()
        )
    }

    /**
     * Builds a date only when day, month and year are all present. Values that LocalDate.of
     * rejects, such as day 31 of month 2, throw instead of giving null.
     */
    private fun parseBirthDate(remote: MemberRemote): LocalDate? {
        remote.birthday?.let { birthDay ->
            remote.birthMonth?.let { birthMonth ->
                remote.birthYear?.let { birthYear ->
                    return LocalDate.of(birthYear.toInt(), birthMonth.toInt(), birthDay.toInt())
                }
            }
        }

        return null
    }

    private fun parseRegisteredDate(remote: MemberRemote): LocalDateTime? {
        // An absent date gives null, but a string that doesn't match DateTimeFormats.dateTime()
        // throws.
        return remote.registeredDate?.let { LocalDateTime.parse(it, DateTimeFormats.dateTime()) }
    }

    fun buildUnsubscribeParams(from: MemberUnsubscribeReason): Map<String, String> {
        // only the selected reasons are sent, each with an empty value
        return mutableMapOf(
            "${CG_API_MEMBER_UNSUBSCRIBE_PARAM_REASON_SELECT}[1]" to from.shipmentCost,
            "${CG_API_MEMBER_UNSUBSCRIBE_PARAM_REASON_SELECT}[2]" to from.deliveryTime,
            "${CG_API_MEMBER_UNSUBSCRIBE_PARAM_REASON_SELECT}[3]" to from.orderProblem,
            "${CG_API_MEMBER_UNSUBSCRIBE_PARAM_REASON_SELECT}[4]" to from.brandsSelection,
            "${CG_API_MEMBER_UNSUBSCRIBE_PARAM_REASON_SELECT}[5]" to from.productsSelection,
            "${CG_API_MEMBER_UNSUBSCRIBE_PARAM_REASON_SELECT}[6]" to from.price,
            "${CG_API_MEMBER_UNSUBSCRIBE_PARAM_REASON_SELECT}[7]" to from.customerService,
            "${CG_API_MEMBER_UNSUBSCRIBE_PARAM_REASON_SELECT}[8]" to from.userExperience
        ).filter {
            // Keeps only the reasons whose flag is true.
            it.value
        }.map { (key, _) ->
            key to ""
        }.toMutableList().also {
            // The other text is always sent, even when empty, under unsubscribe_reason[other].
            // With shipmentCost and price set, the result is unsubscribe_reason[1] and [6] with
            // empty values, plus this entry and confirmRemove=true.
            it.add("${CG_API_MEMBER_UNSUBSCRIBE_PARAM_REASON_OTHER}[other]" to from.others)
            it.add(CG_API_MEMBER_UNSUBSCRIBE_PARAM_CONFIRM_REMOVE to true.toString())
        }.toMap()
    }

    companion object {
        /**
         * Both reason keys share one base name, and the numbered and [other] suffixes keep their
         * keys apart.
         */
        private const val CG_API_MEMBER_UNSUBSCRIBE_PARAM_REASON_SELECT = "unsubscribe_reason"
        private const val CG_API_MEMBER_UNSUBSCRIBE_PARAM_REASON_OTHER = "unsubscribe_reason"
        private const val CG_API_MEMBER_UNSUBSCRIBE_PARAM_CONFIRM_REMOVE = "confirmRemove"
    }
}
