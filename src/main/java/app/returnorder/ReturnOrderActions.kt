package app.returnorder

/** What the user does on the order's returns bottom sheet. */
sealed interface ReturnOrderActions {
    /** The sheet was dismissed (swiped away or tapped outside). */
    data object UnderstoodClick : ReturnOrderActions

    /** The sheet's own close control. */
    data object CloseClick : ReturnOrderActions

    /** A return of the list was tapped, to open its detail. */
    data class ReturnItemClick(val returnId: Long) : ReturnOrderActions
}
