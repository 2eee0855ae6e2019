/*
 * Lays out a horizontal row of numbered StepView indicators, one per title, and marks each one as
 * completed, current or pending. setTitles rebuilds the row and resets progress to the first step.
 * stepItems keeps the same order as the child views, so both are cleared and refilled together.
 */
package com.norsania.norsania.ui.orders.refund.flow.activity.customview

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import stepview.StepView
import styleable.Styleables

class HorizontalStepsContainer @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private var stepItems: MutableList<StepView> = mutableListOf()

    init {
        val styleable = context.obtainStyledAttributes(attrs, Styleables.horizontalStepsContainerAttrs, 0, 0)

        // This list stays empty, so construction builds no steps; steps appear only once setTitles
        // is called.
        var titles: List<CharSequence> = listOf()

        styleable.recycle()

        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        orientation = HORIZONTAL

        setTitles(titles)
    }

    fun setTitles(titles: List<CharSequence>) {
        stepItems.clear()
        removeAllViews()
        stepItems = titles.mapIndexed { index, title ->
            StepView(context).apply {
                setIndicator(index + 1)
                // Only the text before the first "(" is shown as the step title
                setTitle(title.split("(")[0])

                // A weight of 1 on every step makes the steps share the row width evenly.
                layoutParams = LayoutParams(
                    LayoutParams.WRAP_CONTENT,
                    LayoutParams.WRAP_CONTENT,
                    1f
                )
            }
        }.toMutableList()
        stepItems.forEach(::addView)
        updateStepStates(0)
    }

    fun updateStepStates(currentStepPosition: Int) {
        stepItems.forEachIndexed { position, stepView ->
            val stepNumber = position + 1
            // The when stops at its first match, so a lone step is marked as first but never as
            // last.
            when (stepNumber) {
                1 -> stepView.setAsFirst()
                stepItems.size -> stepView.setAsLast()
            }
            when {
                position < currentStepPosition -> {
                    stepView.setCompleted()
                }
                position == currentStepPosition -> {
                    stepView.setCurrent(stepNumber)
                }
                else -> {
                    stepView.setPending(stepNumber)
                }
            }
        }
    }
}
