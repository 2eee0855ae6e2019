/*
 * Maintains the immutable new-card form state. Each field update validates or selects one field,
 * copies the state, and recomputes the save-card checkbox so that it is visible only once
 * isFormValid passes. updateCardType sets the card-number and CVV input lengths from a brand, and
 * isFormValid checks against those lengths. mapCreditCardToState fills the dropdowns and
 * installment texts from a loaded card. Callers must keep the returned copy, because nothing here
 * holds state between calls.
 */
package app.creditcard

import app.dropdown.DropDownInputState
import app.dropdown.DropDownItem
import app.form.input.InputType
import app.rules.CardBrand
import app.rules.NewCreditCard
import cards.CreditCardMapper
import com.norsania.br.R
import androidx.compose.ui.graphics.Color
import ui.form.FormReducerBase
import installments.InstallmentsMapper
import payment2.NewCardPaymentMethod
import payment2.UISaveCardCheckbox as SaveCardCheckbox
import resources.ResourcesProvider
import ui.graphics.Icon
import ui.graphics.UiText
import java.util.Calendar

class NewCardStateReducer(
    private val creditCardMapper: CreditCardMapper,
    private val resourcesProvider: ResourcesProvider,
    private val installmentsMapper: InstallmentsMapper,
) : FormReducerBase<NewCardPaymentMethod>() {


    /**
     * Only visibility changes; the checked flag and the other checkbox fields are carried over.
     */
    fun toPaymentState(uiNewCard: NewCardPaymentMethod) = uiNewCard.saveCardCheckbox.copy(
        isVisible = isFormValid(uiNewCard),
    )

    fun getCardType(cardNumber: String) = creditCardMapper.getCardBrand(cardNumber)

    /**
     * The brand is recomputed from the current number, so a 16-digit number passes only if its
     * detected brand expects 16 digits. Month and year are checked through inputValue, not the
     * selected item.
     */
    fun isFormValid(uiNewCard: NewCardPaymentMethod): Boolean {
        val cardBrand = creditCardMapper.getCardBrand(uiNewCard.cardNumber.value)

        // The card number and the CVV must have the card brand's lengths, matching the input
        // types set in updateCardType.
        return uiNewCard.holderName.value.isNotEmpty() &&
                uiNewCard.cardNumber.value.length == cardBrand.cardNumberLength &&
                uiNewCard.month.inputValue.isNotEmpty() &&
                uiNewCard.year.inputValue.isNotEmpty() &&
                uiNewCard.cvv.value.length == cardBrand.cvvLength
    }


    fun updateCvv(newCard: NewCardPaymentMethod, cvv: String): NewCardPaymentMethod {
        val cvvState = newCard.cvv.validateField(cvv)
        val newState = newCard.copy(cvv = cvvState)
        // Visibility is computed from newState so the new CVV counts; using newCard would lag one
        // edit behind.
        return newState.copy(saveCardCheckbox = toPaymentState(newState))
    }

    fun updateCardNumber(newCard: NewCardPaymentMethod, cardNumber: String): NewCardPaymentMethod {
        val cardNumberState = newCard.cardNumber.validateField(cardNumber)
        val newState = newCard.copy(cardNumber = cardNumberState)
        return newState.copy(saveCardCheckbox = toPaymentState(newState))
    }

    fun updateHolderName(newCard: NewCardPaymentMethod, holderName: String): NewCardPaymentMethod {
        val holderNameState = newCard.holderName.validateField(holderName)
        val newState = newCard.copy(holderName = holderNameState)
        return newState.copy(saveCardCheckbox = toPaymentState(newState))
    }

    /**
     * Dropdown choices go through selectItem rather than validateField, unlike the text fields.
     */
    fun updateExpirationMonth(newCard: NewCardPaymentMethod, dropdownItem: DropDownItem): NewCardPaymentMethod {
        val monthState = selectItem(newCard.month, dropdownItem)
        val newState = newCard.copy(month = monthState)
        return newState.copy(saveCardCheckbox = toPaymentState(newState))
    }

    /**
     * Leaves the save-card checkbox alone, so its visibility stays as it was until the next field
     * update re-runs isFormValid.
     */
    fun updateCardType(card: NewCardPaymentMethod, cardType: CardBrand): NewCardPaymentMethod {
        val currentCardNumber = card.cardNumber
        val cardIcon = creditCardMapper.getCardIcon(cardType)
        // CardBrand.ANOTHER gets a different icon tint from the known brands (dark grey as the
        // form's icons; a known brand's logo keeps its colours).
        val color =
            if (cardType == CardBrand.ANOTHER) Color.DarkGray else Color.Unspecified
        val cardNumberIcon = Icon.DrawableIcon(tint = color, drawableRes = cardIcon)
        // Only the input type and icon change; the existing number value is copied unchanged.
        val cardNumber = currentCardNumber.copy(
            type = InputType.CardNumber(cardType.cardNumberLength),
            leadingIcon = cardNumberIcon,
        )

        return card.copy(
            cardNumber = cardNumber,
            cvv = card.cvv.copy(type = InputType.CVV(cardType.cvvLength)),
        )
    }

    fun updateExpirationYear(newCard: NewCardPaymentMethod, dropdownItem: DropDownItem): NewCardPaymentMethod {
        val yearState = selectItem(newCard.year, dropdownItem)
        val newState = newCard.copy(year = yearState)
        return newState.copy(saveCardCheckbox = toPaymentState(newState))
    }


    /**
     * Only the checked flag changes; visibility is not re-evaluated here.
     */
    fun updateSaveCard(newCard: NewCardPaymentMethod, isSaved: Boolean): NewCardPaymentMethod {
        val saveCard = newCard.saveCardCheckbox
        val newSaveCard = saveCard.copy(isChecked = isSaved)
        return newCard.copy(saveCardCheckbox = newSaveCard)
    }




    /**
     * If mapInstallments returns null, the message falls back to the premium banner, and the
     * selected installment is mapped with hasMinimumValue false.
     */
    fun mapCreditCardToState(state: NewCardPaymentMethod, creditCard: NewCreditCard): NewCardPaymentMethod {

        val installments = installmentsMapper.mapInstallments(creditCard.hasMinimumToInstallment, creditCard.installments)

        // Null when no installment is flagged as selected.
        val installmentSelected = creditCard.installments.firstOrNull { it.isSelected }
        return state.copy(
            isSelected = creditCard.isSelected,
            month = loadMonthOptions(state.month),
            year = loadYearOptions(state.year),
            saveCardCheckbox = buildInstallments(state, creditCard.hasPremiumInBasket),
            installmentMessage = installments ?: getPremiumCampaignBanner(creditCard),
            installmentSelected = installmentsMapper.mapSelectedInstallment(
                installment = installmentSelected,
                hasMinimumValue = installments != null
            ),
        )
    }



    fun getPremiumCampaignBanner(
        creditCard: NewCreditCard?,
    ): UiText? {
        // Gives the campaign text only for a non-null card with premium items; any other case
        // returns null.
        return if (creditCard?.hasPremiumInBasket == true) {
            UiText.ResourceText(R.string.checkout_newcard_premium_campaign)
        } else {
            null
        }
    }


    fun loadYearOptions(year: DropDownInputState): DropDownInputState {
        // Yields 26 entries, from the current year Y through Y+25, each with the year string as
        // both key and value.
        val years = (0..25).map {
            val year =
                Calendar.getInstance().get(Calendar.YEAR) + it

            DropDownItem(
                key = year.toString(),
                value = year.toString(),
            )
        }

        return year.copy(selections = years)
    }

    fun loadMonthOptions(month: DropDownInputState): DropDownInputState {
        // Each string in the array becomes an item whose key and value are the same text.
        val months = resourcesProvider.getStringArray(R.array.meses_numeric).map {
            DropDownItem(key = it, value = it)
        }
        return month.copy(selections = months)
    }

    // Premium items in the basket force the save-card option on
    fun buildInstallments(
        state: NewCardPaymentMethod,
        hasPremiumInBasket: Boolean,
    ): SaveCardCheckbox {
        // Premium forces the box on, while no premium keeps the user's choice. For example,
        // premium true with checked false gives checked true.
        return state.saveCardCheckbox.copy(
            isVisible = isFormValid(state),
            isChecked = hasPremiumInBasket || state.saveCardCheckbox.isChecked,
            hasPremiumInBasket = hasPremiumInBasket,
        )
    }

}
