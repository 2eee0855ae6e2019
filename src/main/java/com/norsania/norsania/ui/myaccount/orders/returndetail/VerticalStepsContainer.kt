package com.norsania.norsania.ui.myaccount.orders.returndetail

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.TextView

/**
 * The status steps of a return (OrderReturnDetailActivity): createSteps builds the numbered
 * steps, updateAllSteps marks those before the current one as done, the current one as current and
 * the rest as to come; a cancelled return marks all of them cancelled.
 */
class VerticalStepsContainer @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private val steps: MutableList<TextView> = mutableListOf()

    init {
        orientation = VERTICAL
    }

    fun createSteps(numberOfSteps: Int) {
        removeAllViews()
        steps.clear()
        for (number in 1..numberOfSteps) {
            val step = TextView(context).apply {
                text = number.toString()
                setPadding(16, 8, 16, 8)
            }
            steps.add(step)
            addView(step)
        }
    }

    /** currentStep is 1-based. */
    fun updateAllSteps(currentStep: Int, cancelled: Boolean) {
        steps.forEachIndexed { index, step ->
            val number = index + 1
            when {
                cancelled -> step.applyState(CANCELLED_COLOR, Typeface.NORMAL)
                number < currentStep -> step.applyState(DONE_COLOR, Typeface.NORMAL)
                number == currentStep -> step.applyState(DONE_COLOR, Typeface.BOLD)
                else -> step.applyState(FUTURE_COLOR, Typeface.NORMAL)
            }
        }
    }

    private fun TextView.applyState(color: Int, style: Int) {
        setTextColor(color)
        setTypeface(null, style)
    }

    private companion object {
        val DONE_COLOR = Color.parseColor("#FF212121")
        val FUTURE_COLOR = Color.parseColor("#FF9E9E9E")
        val CANCELLED_COLOR = Color.parseColor("#FFB00020")
    }
}
