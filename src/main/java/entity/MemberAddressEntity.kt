/*
 * Immutable record of one address with its recipient's name, phone and cpf; as a data class,
 * equality and copy cover every field.
 */
package entity

/**
 * The selection and validation states are Int, not Boolean.
 */
data class MemberAddressEntity(
    val pk: Long,
    val typePk: Long,
    val zipCode: String,
    val streetType: String,
    val streetName: String,
    val streetNumber: String,
    val streetNumberType: String,
    val streetDetails: String,
    val houseFraction: String,
    val houseDetails: String,
    val city: String,
    val state: String,
    val cpf: String,
    val district: String,
    val memberFullName: String,
    val memberPhone: String,
    val isSelected: Int,
    val isValidated: Int
)
