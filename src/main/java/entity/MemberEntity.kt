/*
 * Immutable member profile record grouping identity, contact, demographic, delivery and validation
 * fields.
 */
package entity

import app.payment.model.Gender
import java.time.LocalDate
import java.time.LocalDateTime

/**
 * birthdate and registeredDate are nullable, so callers must handle null before any date
 * arithmetic; both validation fields are Int rather than Boolean.
 */
data class MemberEntity(
    val pk: Long,
    val email: String,
    val name: String,
    val lastName1: String,
    val lastName2: String,
    val phone: String,
    val mobile: String,
    val birthdate: LocalDate?,
    val sex: Gender,
    val lastDeliveryZone: String,
    val publisherCode: String,
    val frequency: String,
    val channels: String,
    val cpf: String,
    val registeredDate: LocalDateTime?,
    val hasCPFValidated: Int,
    val hasSMSValidated: Int,
)
