/*
 * Converts between VTEX basket and payment payloads and the app's payment entities and requests.
 * On the reading side, the basket's first payment is taken as the current choice: it marks which
 * saved account is selected, decides which installment list is shown and what is preselected, and
 * sets the selected payment type. On the writing side, a chosen payment method becomes a VTEX
 * system type, and member data and installment choices become client-data and set-payment requests
 * with amounts in cents. The class holds no state, so its methods can be called in any order.
 */
package app.checkout.mapper

import parser.BooleanFormatter
import app.price.PriceParser
import logging.Logger2
import app.money.amountToCents
import app.money.centsToAmount
import app.payment.model.CardBrand
import app.payment.model.PaymentType
import app.rules.CreditCardAgreement
import app.rules.NewCreditCard
import app.rules.PaymentMethod
import com.norsania.remote.model.vtex.enums.VTEXPaymentSystemType
import com.norsania.remote.model.vtex.remote.VTEXAvailableAccountRemote
import com.norsania.remote.model.vtex.remote.VTEXBasketRemote
import com.norsania.remote.model.vtex.remote.VTEXInstallmentRemote
import com.norsania.remote.model.vtex.remote.VTEXPaymentDataRemote
import com.norsania.remote.model.vtex.request.VTEXPaymentRequest
import com.norsania.remote.model.vtex.request.VTEXSetClientDataRequest
import com.norsania.remote.model.vtex.request.VTEXSetPaymentMethodsRequest
import member2.Member
import payment3.PaymentAgreementEntity
import payment3.PaymentInstallmentEntity

class VtexPaymentMapper {
    fun hasPixPayment(basket: VTEXBasketRemote): Boolean {
        return basket.paymentData
            .paymentSystems
            .any { it.type == VTEXPaymentSystemType.PIX }
    }

    fun mapAvailableAccounts(basket: VTEXBasketRemote): List<PaymentAgreementEntity> {
        // Only the first payment counts as the current choice; with no payments, no account is
        // marked selected.
        val selectedAccount = basket.paymentData.payments.firstOrNull()

        return basket.paymentData.availableAccounts
            .filter { account -> account.isExpired.not() }
            .map { account ->
                mapAvailableAccount(
                    remote = account,
                    selectedAccount = selectedAccount?.accountId == account.accountId
                )
            }
    }

    fun getInstallments(paymentData: VTEXPaymentDataRemote): List<PaymentInstallmentEntity> {
        // If there is no payment or no system type, ANOTHER is used, and mapInstallments then
        // returns an empty list.
        val type = paymentData.payments.firstOrNull()?.paymentSystemType
            ?: VTEXPaymentSystemType.ANOTHER

        return mapInstallments(remote = paymentData, type = type)
    }

    fun getPaymentSelection(paymentData:  VTEXPaymentDataRemote): PaymentType? {
        val payment = paymentData.payments.firstOrNull()

        return when (payment?.paymentSystemType) {
            VTEXPaymentSystemType.AMEX,
            VTEXPaymentSystemType.VISA,
            VTEXPaymentSystemType.MASTERCARD,
            VTEXPaymentSystemType.HIPERCARD,
            VTEXPaymentSystemType.ELO -> {
                // A card brand with a null or empty account id maps to NewCard; otherwise it maps
                // to a PaymentAgreement on that saved account.
                if(payment.accountId.isNullOrEmpty()) {
                    PaymentType.NewCard()
                } else {
                    PaymentType.PaymentAgreement(
                        id = payment.accountId
                    )
                }
            }
            VTEXPaymentSystemType.PIX -> PaymentType.Pix
            else -> null
        }
    }

    fun toPaymentSystemType(paymentMethod: PaymentMethod?): VTEXPaymentSystemType {
        // Card methods are matched to a system type by brand name through fromPaymentMethod; null
        // or unmatched methods give ANOTHER.
        return when (paymentMethod) {
            is CreditCardAgreement ->
                fromPaymentMethod(paymentMethod.type)
            is NewCreditCard ->
                fromPaymentMethod(paymentMethod.cardTypeSelected)
            is PaymentMethod.Pix -> VTEXPaymentSystemType.PIX
            else -> VTEXPaymentSystemType.ANOTHER
        }
    }

    fun toClientDataRequest(entity: Member): VTEXSetClientDataRequest =
        VTEXSetClientDataRequest(
            email = entity.email,
            firstName = entity.name,
            lastName = entity.lastName1,
            document = entity.cpf,
            phone = entity.phone
        )

    fun toSetPaymentMethodsRequest(
        paymentSystem: String?,
        installment: PaymentInstallmentEntity?,
        value: Double?,
        accountId: String? = null
    ): VTEXSetPaymentMethodsRequest {
        Logger2.debug("Set payment method with installment selected: $installment")
        // With no installment, the request uses one installment at zero interest; an id that is
        // not a number makes toInt throw NumberFormatException.
        val installments = installment?.id?.toInt() ?: 1
        val interestRate = installment?.interestRate ?: 0
        val referenceValue = value ?: 0.0
        // totalAmount is stored as a string of cents, so toIntOrNull returns null if it is not an
        // integer.
        val totalAmount = installment?.totalAmount?.toIntOrNull()
        // When totalAmount is missing or not an integer, mapPaymentRequest falls back to the
        // reference value converted to cents.
        return VTEXSetPaymentMethodsRequest(
            listOf(
                mapPaymentRequest(
                    paymentSystem,
                    installments,
                    interestRate,
                    referenceValue,
                    totalAmount,
                    accountId
                )
            )
        )
    }

    private fun mapInstallments(
        remote: VTEXPaymentDataRemote,
        type: VTEXPaymentSystemType
    ): List<PaymentInstallmentEntity> {
        return when(type) {
            // ANOTHER has no installment options, so nothing is listed.
            VTEXPaymentSystemType.ANOTHER -> emptyList()
            else -> {
                // Only the first option group whose system type matches the payment's is used; if
                // none matches, the result is empty.
                val promotionBased = remote.installmentOptions.firstOrNull { it.paymentSystemType == type }

                val installmentIndex = remote.payments.firstOrNull()?.installments

                // No installment matches the payment's count, so the first one is preselected
                val promotionActive =
                    promotionBased?.installments?.let {
                        (it.any {installment -> installmentIndex != null &&
                                    installment.count == installmentIndex
                            }).not()
                    } ?: false


                // Example: with options for counts 1, 2 and 3 and a payment with 2 installments,
                // the second option is selected; with 5 or null installments nothing matches, so
                // promotionActive is true and the first option is selected.
                promotionBased?.installments?.mapIndexed { index, it ->

                    val selected = installmentIndex?.let { count -> count == it.count } ?: false
                    mapInstallment(
                        remote = it,
                        type = type,
                        selected = if(promotionActive) index == 0 else selected
                    )
                } ?: emptyList()
            }
        }
    }

    private fun mapAvailableAccount(
        remote: VTEXAvailableAccountRemote,
        selectedAccount: Boolean
    ): PaymentAgreementEntity {
        return PaymentAgreementEntity(
            id = remote.accountId,
            bin = remote.bin,
            last = remote.cardNumber.takeLast(4),
            expiredDate = remote.expirationDate.orEmpty(),
            isCVVVisible = 1,
            type = remote.paymentSystemType.toRemote(),
            isSelected = if(selectedAccount) 1 else 0
        )
    }

    private fun mapInstallment(
        remote: VTEXInstallmentRemote,
        type: VTEXPaymentSystemType,
        selected: Boolean
    ): PaymentInstallmentEntity {
        // Values arrive in cents and are converted to amounts before formatting; the label is the
        // count, "x", then the amount per installment.
        val amount = PriceParser.format(amount = remote.value.centsToAmount())
        val total = PriceParser.format(amount = remote.total.centsToAmount())
        val label = "${remote.count}x $amount"

        // The id is the count and the index is the count minus one, so a count of 3 gives id "3"
        // and index 2; totalAmount keeps the raw cents, which toSetPaymentMethodsRequest reads
        // back with toIntOrNull.
        return PaymentInstallmentEntity(
            id = remote.count.toString(),
            index = remote.count - 1,
            name = label,
            totalFormatted = total,
            totalAmount = remote.total.toString(),
            interestRate = remote.interestRate,
            isSelected = BooleanFormatter.format(selected),
            paymentSystemId = type.id
        )
    }

    /**
     * Arguments are passed by position, so their order must match the VTEXPaymentRequest
     * constructor's parameters.
     */
    private fun mapPaymentRequest(
        paymentSystem: String?,
        installments: Int,
        interestRate: Int,
        value: Double,
        totalAmount: Int?,
        accountId: String?
    ): VTEXPaymentRequest = VTEXPaymentRequest(
        paymentSystem ?: "",
        totalAmount ?: value.amountToCents(),
        value.amountToCents(),
        installments,
        interestRate,
        accountId
    )

    /**
     * Matching is by enum constant name; a null brand, or a name with no VTEX constant, gives
     * ANOTHER.
     */
    private fun fromPaymentMethod(brand: app.rules.CardBrand?): VTEXPaymentSystemType =
        VTEXPaymentSystemType.entries.firstOrNull { it.name == brand?.name } ?: VTEXPaymentSystemType.ANOTHER

    /**
     * The brand is found by the same constant name; a VTEX type with no matching CardBrand becomes
     * ANOTHER.
     */
    private fun VTEXPaymentSystemType.toRemote(): CardBrand =
        CardBrand.entries.firstOrNull { it.name == name } ?: CardBrand.ANOTHER
}
