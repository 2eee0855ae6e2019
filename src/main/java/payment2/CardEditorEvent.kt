/*
 * Events the card editor can raise, one carrying the save-card choice and one wrapping a
 * NewCardAction.
 */
package payment2

sealed interface CardEditorEvent {
    data object OnClickInstallment : CardEditorEvent
    data object OnNewCardCheckout : CardEditorEvent
    data class OnSaveNewCard(val saveCard: Boolean) : CardEditorEvent
    data class OnCardEditorAction(val action: NewCardAction) : CardEditorEvent
}
