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
     * Nullable strings become empty, except name, which is passed as is; channels are stored as
     * JSON text that map() parses back.
     */
    fun toMemberModel(
        from: MemberRemote,
        channels: List<String>
    ): MemberEntity {
        return MemberEntity(
            pk = from.getPK(),
            email = from.getEmail().orEmpty(),
            name = from.getName(),
            lastName1 = from.getLastname1().orEmpty(),
            lastName2 = from.getLastname2().orEmpty(),
            phone = from.getPhone1().orEmpty(),
            mobile = from.getMobile().orEmpty(),
            birthdate = parseBirthDate(from),
            sex = from.getSex()?.let { Gender.fromValue(it) } ?: Gender.UNKNOWN,
            lastDeliveryZone = from.getLastDeliveryZone().orEmpty(),
            publisherCode = from.getPublisherCode().orEmpty(),
            frequency = from.getCommunicationFrequency().orEmpty(),
            cpf = from.getCpf().orEmpty(),
            channels = gson.toJson(channels),
            registeredDate = parseRegisteredDate(from),
            hasCPFValidated = from.getMemberCPFValid().toInt(),
            hasSMSValidated = from.getMemberValidatedBySMS().toInt()
        )
    }

    fun toHeaderOrder(from: HeaderOrderData): BasicBasket {
        return BasicBasket(
            expirationTime = from.getHeaderOrderExpires(),
            productsNumber = from.getOrderItemsNumber()
        )
    }

    fun map(
        from: MemberEntity
    ): Member {
        return Member(
            memberId = from.pk,
            email = from.email,
            name = from.name,
            lastName1 = from.lastName1,
            lastName2 = from.lastName2,
            phone = from.phone,
            mobile = from.mobile,
            birthdate = from.birthdate,
            sex = ModelGender.fromCode(from.sex.code),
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
     * All three parts must be present or the result is null; an impossible date such as month 13
     * makes LocalDate.of throw.
     */
    private fun parseBirthDate(remote: MemberRemote): LocalDate? {
        remote.getBirthday()?.let { birthDay ->
            remote.getBirthMonth()?.let { birthMonth ->
                remote.getBirthYear()?.let { birthYear ->
                    return LocalDate.of(birthYear.toInt(), birthMonth.toInt(), birthDay.toInt())
                }
            }
        }

        return null
    }

    private fun parseRegisteredDate(remote: MemberRemote): LocalDateTime? {
        // A missing date gives null; text not matching DateTimeFormats.dateTime() makes parse
        // throw.
        return remote.getRegisteredDate()?.let { LocalDateTime.parse(it, DateTimeFormats.dateTime()) }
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
            // Keeps only reasons whose flag is true, e.g. price and userExperience give keys [6]
            // and [8].
            it.value
        }.map { (key, _) ->
            key to ""
        }.toMutableList().also {
            // The free-text reason and the confirmation are added whatever was selected.
            it.add("${CG_API_MEMBER_UNSUBSCRIBE_PARAM_REASON_OTHER}[other]" to from.others)
            it.add(CG_API_MEMBER_UNSUBSCRIBE_PARAM_CONFIRM_REMOVE to true.toString())
        }.toMap()
    }

    companion object {
        private const val CG_API_MEMBER_UNSUBSCRIBE_PARAM_REASON_SELECT = "unsubscribe_reason"
        /**
         * Same prefix as REASON_SELECT; the [n] and [other] suffixes keep the keys distinct.
         */
        private const val CG_API_MEMBER_UNSUBSCRIBE_PARAM_REASON_OTHER = "unsubscribe_reason"
        private const val CG_API_MEMBER_UNSUBSCRIBE_PARAM_CONFIRM_REMOVE = "confirmRemove"
    }
}
