package com.norsania.norsania.ui.myaccount.orders.returnflow

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import com.norsania.norsania.R

class HorizontalStepsContainer @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * Mirrors the step views added to this layout, so their state can be updated by index.
     */
    private val steps: MutableList<HorizontalStepView> = mutableListOf()

    init {
        val steps: List<CharSequence>? =
            attrs?.let {
                context.theme.obtainStyledAttributes(
                    attrs,
                    R.styleable.StepsContainer,
                    0, 0
                ).run {
                    // Reads index 1 of the StepsContainer styleable; the array is recycled before
                    // it is returned. Without attrs or that entry, steps is null and no views are
                    // built.
                    val steps = getTextArray(1)?.toList()
                    recycle()
                    steps
                }
            }

        layoutParams = LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
        orientation = HORIZONTAL
        initSteps(steps)
    }

    /**
     * @param currentStepPosition a [Int] that represent the position of the current active step
     *      in the [steps] panel.
     */
    fun initSteps(
        steps: List<CharSequence>?,
        currentStepPosition: Int = 0
    ) {
        // Old steps are dropped from both the list and the layout so repeated calls never stack
        // views.
        this.steps.clear()
        removeAllViews()

        steps?.forEachIndexed { index, step ->
            val indicator = index + 1

            val view = HorizontalStepView(context).apply {
                setIndicator(indicator)
                // Only the text before the first "(" is kept, so "Pick up (2 days)" becomes "Pick
                // up ".
                setTitle(step.split("(")[0])
                // Weight 1 shares the container width equally between steps.
                layoutParams = LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, 1f)
            }

            this.steps.add(view)
            addView(view)
        }

        // A position past the last index marks every step as previous, and a negative one marks
        // every step as future.
        updateCurrentStep(currentStepPosition)
    }

    /**
     * This method sets the current step background to [R.drawable.background_round_current_step],
     * the previous steps backgrounds to [R.drawable.background_round_previous_step]
     * and the next to [R.drawable.background_round_future_step].
     *
     * Font style and texts color are also updated.
     *
     * @param currentStepPosition represents the current step position in the [steps] list.
     *
     * @see [HorizontalStepView]
     */
    private fun updateCurrentStep(
        currentStepPosition: Int
    ) {
        steps.forEachIndexed { index, horizontalStepView ->
            val indicator = index + 1

            // Hide the first and last divider
            when (index) {
                0 -> horizontalStepView.hideLeftDivider()
                // The first matching branch wins, so with a single step only its left divider is
                // hidden.
                steps.size - 1 -> horizontalStepView.hideRightDivider()
            }

            when {
                index < currentStepPosition -> horizontalStepView.applyPreviousStepView()
                index == currentStepPosition -> horizontalStepView.applyCurrentStepView(indicator)
                index > currentStepPosition -> horizontalStepView.applyFutureStepView(indicator)
            }
        }
    }
}
