package stepview

import android.content.Context
import android.util.AttributeSet
import com.norsania.norsania.ui.myaccount.orders.returnflow.HorizontalStepView

/**
 * One step of the refund flow's horizontal step bar: the numbered indicator with its title, drawn
 * as completed, current or pending; the first step has no divider on its left, the last none on
 * its right.
 */
class StepView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : HorizontalStepView(context, attrs, defStyleAttr) {

    fun setAsFirst() = hideLeftDivider()

    fun setAsLast() = hideRightDivider()

    fun setCompleted() = applyPreviousStepView()

    fun setCurrent(indicator: Int) = applyCurrentStepView(indicator)

    fun setPending(indicator: Int) = applyFutureStepView(indicator)
}
