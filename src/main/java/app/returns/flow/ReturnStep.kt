/*
 * Lists the return flow's steps, each with a fixed text code. Because the constructor is private,
 * only the subtypes nested here can exist.
 */
package app.returns.flow

sealed class ReturnStep private constructor(val code: String) {

    /**
     * The position is part of the code, so position 3 gives VISIT_NEW_RETURN_STEP_3. Two steps are
     * equal only when their positions match.
     */
    data class VisitNewReturnStep(private val position: Int) :
        ReturnStep(code = "VISIT_NEW_RETURN_STEP_$position")

    data object VisitOrderDetailPage : ReturnStep("VISIT_ORDER_DETAIL_PAGE")

    data object VisitNewReturnSummary : ReturnStep("VISIT_NEW_RETURN_SUMMARY")

    data object SelectOrderLine : ReturnStep("SELECT_ORDER_LINE")

    data object SelectFirstReasonDropdown : ReturnStep("SELECT_FIRST_REASON_DROPDOWN")

    data object SelectSecondReasonDropdown : ReturnStep("SELECT_SECOND_REASON_DROPDOWN")

    data object ExplanationReasonFilled : ReturnStep("EXPLANATION_REASON_FILLED")

    data object ErrorModalIsShownWhenReturn : ReturnStep(code = "ERROR_MODAL_IS_SHOWN_WHEN_RETURN")
}
