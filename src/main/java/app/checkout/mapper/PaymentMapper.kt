/*
 * Converts checkout payment data between remote responses, stored entities and UI state models.
 * The remote payments data yields the selected mode, the saved agreements and their installments
 * as entities. Those entities, plus a PaymentType, are then turned into NewCreditCard and
 * CreditCardAgreement states. Entities carry selection as Int 1 or 0, and states carry it as
 * Boolean. The first summary value decides both the mode and which agreement is marked selected.
 * The mapper keeps no state, but agreement installments only come through when the mode passed in
 * is a PaymentAgreement.
 */
package app.checkout.mapper

import formatter.fromInt
import formatter.toInt
import app.payment.model.CardBrand
import app.rules.PaymentInstallment.InstallmentSubtype
import app.payment.model.PaymentType
import app.payment.model.PaymentType.NewCard
import app.payment.model.PaymentType.PaymentAgreement
import app.payment.model.PaymentType.Pix
import app.rules.CreditCardAgreement
import app.rules.NewCreditCard
import app.rules.PaymentInstallment
import app.rules.PaymentMethod
import com.norsania.remote.model.checkout.payments.PaymentsDataRemote
import com.norsania.remote.model.checkout.payments.installments.InstallmentRemote
import com.norsania.remote.model.checkout.payments.installments.InstallmentsDataRemote
import payment3.PaymentAgreementEntity
import payment3.PaymentInstallmentEntity

class PaymentMapper {
	/**
	 * The when has no else branch, so it must cover every PaymentMethod subtype, and a new subtype
	 * will not compile until it is added here.
	 */
	fun toModeFromState(from: PaymentMethod): PaymentType {
		return when (from) {
			is NewCreditCard -> NewCard()
			is CreditCardAgreement -> PaymentAgreement(from.agreementId)
			is PaymentMethod.Pix -> Pix
			is PaymentMethod.Solneno -> PaymentType.Solneno
		}
	}

	private fun toInstallmentType(subtype: String?): InstallmentSubtype {
		// Only the exact strings "CI" and "SI" match, so null, lowercase or any other value
		// becomes DEFAULT.
		return when (subtype) {
			"CI" -> InstallmentSubtype.CI
			"SI" -> InstallmentSubtype.SI
			else -> InstallmentSubtype.DEFAULT
		}
	}

	/**
	 * Index is numPayments minus one, so 3 payments of "10.00" give name "3x 10.00" and index 2. A
	 * null rate gives interestRate 0. If no item is flagged, the first in list order is selected:
	 * for [A, B, C] all unflagged, A gets 1. Several flagged items each keep 1.
	 */
	private fun buildInstallmentItems(installments: List<InstallmentRemote>): List<PaymentInstallmentEntity> {
		val hasDefaultSelected = installments.any { it.isSelected }
		return installments.mapIndexed { index, i ->
			PaymentInstallmentEntity(
				id = i.id,
				name = "${i.numPayments}x ${i.amount}",
				index = i.numPayments - 1,
				subtype = toInstallmentType(i.subtype),
				rateInfo = i.rateInfo.orEmpty(),
				totalAmount = i.totalAmount.orEmpty(),
				totalFormatted = i.totalAmount.orEmpty(),
				interestRate = i.rate?.toInt() ?: 0,
				// The first installment counts as selected when none is marked
				isSelected = if ((!hasDefaultSelected && index == 0) || i.isSelected) 1 else 0,
			)
		}
	}

	/**
	 * The key's presence alone means no plan applies, whatever other entries the map holds.
	 */
	private fun hasNoInstallments(map: Map<String, InstallmentRemote>): Boolean {
		return map.containsKey("noInstallments")
	}

	/**
	 * pending drives visibility and isCard drives selection.
	 */
	fun toPaymentState(isCard: Boolean, pending: Boolean) =
		PaymentMethod.Solneno(
			isVisible = pending,
			isSelected = isCard
		)

	/**
	 * updating drives visibility, bank becomes the tag and isPix drives selection.
	 */
	fun toOtherState(
		isPix: Boolean,
		bank: String?,
		updating: Boolean
	) = PaymentMethod.Pix(
		isVisible = updating,
		tag = bank,
		isSelected = isPix
	)

	fun toPaymentMode(remote: PaymentsDataRemote): PaymentType {
		// Only the first summary value is read; an empty summary leaves payment null, so every
		// check fails and the result is PaymentAgreement with id "".
		val payment = remote.summary.values.firstOrNull()
		return when {
			// Solneno is checked before Pix and before any agreement, so a selected method wins over
			// a stored agreement id.
			payment?.paymenMethodSelected == "solneno" -> PaymentType.Solneno
			payment?.paymenMethodSelected == "pix" -> PaymentType.Pix
			// Only an empty, not a missing, agreement id means a new card
			payment?.agreementSelected?.isEmpty() == true -> NewCard()
			else -> PaymentAgreement(id = payment?.agreementSelected.orEmpty())
		}
	}

	fun toSelectedInstallments(
		from: PaymentsDataRemote,
		paymentMode: PaymentType?
	): List<PaymentInstallmentEntity> {
		// Any mode other than PaymentAgreement, or a null installments map, gives an empty list.
		return when (paymentMode) {
			is PaymentAgreement -> from.installments?.values?.toList()?.let { buildInstallmentItems(it) } ?: emptyList()
			else -> emptyList()
		}
	}

	fun toPaymentDetails(
		mode: PaymentType?,
		cardActive: Boolean
	): NewCreditCard {
		// Only NewCard yields a selected card with installments; filterIsInstance drops any
		// installment that is not a PaymentInstallmentEntity.
		return when (mode) {
			is NewCard -> NewCreditCard(
				hasPremiumInBasket = cardActive,
				isSelected = true,
				installments = toInstallmentItems(mode.installments.filterIsInstance<PaymentInstallmentEntity>()),
				hasMinimumToInstallment = mode.hasMinimumToInstallments
			)

			else -> NewCreditCard(hasPremiumInBasket = cardActive)
		}
	}

	fun toPaymentMethod(
		position: Int,
		from: PaymentAgreementEntity,
		mode: PaymentType?,
	): CreditCardAgreement {
		// Installments come from the mode, not the entity, so each card built with the same mode
		// gets the same list; isSelected needs both an agreement mode and the entity's flag.
		val isAgreement = mode is PaymentAgreement
		val installmentItems = mutableListOf<PaymentInstallment>()
		val hasMinimumToInstallments = if (isAgreement) {
			// The smart cast from the is-check above lets mode be read as PaymentAgreement
			// here.
			installmentItems.addAll(toInstallmentItems(mode.installments.filterIsInstance<PaymentInstallmentEntity>()))
			mode.hasMinimumToInstallments
		} else {
			false
		}
		return CreditCardAgreement(
			agreementId = from.id,
			agent = from.type.code,
			holder = from.holder,
			bin = from.bin,
			last = from.last,
			expiredDate = from.expiredDate,
			isCVVVisible = from.isCVVVisible.fromInt(),
			type = app.rules.CardBrand.fromValue(from.type.name),
			installments = installmentItems,
			hasMinimumToInstallment = hasMinimumToInstallments,
			index = position,
			isSelected = isAgreement && from.isSelected.fromInt()
		)
	}

	/**
	 * Interest is reported only for a rate above 0, and selection only for a flag of exactly 1.
	 */
	fun toInstallmentItem(from: PaymentInstallmentEntity) =
		PaymentInstallment(
			id = from.id,
			index = from.index,
			name = from.name,
			subtype = when (from.subtype) {
				InstallmentSubtype.CI -> PaymentInstallment.InstallmentSubtype.CI
				InstallmentSubtype.SI -> PaymentInstallment.InstallmentSubtype.SI
				else -> PaymentInstallment.InstallmentSubtype.DEFAULT
			},
			rateInfo = from.rateInfo,
			hasInterests = from.interestRate > 0,
			totalAmount = from.totalFormatted,
			isSelected = from.isSelected == 1,
		)

	fun toInstallmentItems(installments: List<PaymentInstallmentEntity>) =
		installments.map(::toInstallmentItem)


	fun toAgreements(from: PaymentsDataRemote): List<PaymentAgreementEntity> {
		// The map key, not the agreement's own id, is compared with the summary's
		// agreementSelected. bin needs a name of at least six characters, because substring throws
		// otherwise. An unrecognised agent becomes ANOTHER.
		val paymentAgreementRemoteList = from.paymentAgreement?.map { (id, paymentAgreementRemote) ->
			PaymentAgreementEntity(
				id = paymentAgreementRemote.id,
				holder = paymentAgreementRemote.holder,
				bin = paymentAgreementRemote.name.substring(0, 6),
				last = paymentAgreementRemote.last,
				cseKey = paymentAgreementRemote.cseKey,
				pspName = paymentAgreementRemote.gateway.lowercase(),
				cseDate = paymentAgreementRemote.cseDate,
				expiredDate = paymentAgreementRemote.date,
				isCVVVisible = paymentAgreementRemote.cvvIsVisible.toInt(),
				type = CardBrand.fromValue(paymentAgreementRemote.agent) ?: CardBrand.ANOTHER,
				isSelected = (id == from.summary.values.firstOrNull()?.agreementSelected)
					.toInt(),
			)
		}
		// A null agreement map gives an empty list.
		return paymentAgreementRemoteList.orEmpty()
	}

	fun toInstallments(from: InstallmentsDataRemote): List<PaymentInstallmentEntity> {
		// A "noInstallments" entry empties the whole result.
		if(hasNoInstallments(from.installmentMap)) {
			return emptyList()
		}

		return buildInstallmentItems(from.installmentMap.values.toList())
	}
}
