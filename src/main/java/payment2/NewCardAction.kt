package payment2

import app.dropdown.DropDownItem

/** A change the shopper makes in the new-card form. */
sealed interface NewCardAction {
    data class HolderNameChanged(val value: String) : NewCardAction
    data class CardNumberChanged(val value: String) : NewCardAction
    data class ExpirationMonthChanged(val value: DropDownItem) : NewCardAction
    data class ExpirationYearChanged(val value: DropDownItem) : NewCardAction
    data class CvvChanged(val value: String) : NewCardAction
}
