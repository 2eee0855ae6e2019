/*
 * Builds a vertical column of numbered StepView rows from a list of return statuses and then sets
 * each row's state by progress. setSteps must run first: it clears the old rows and the stepViews
 * list, then adds one row per status, numbering from 1. updateStepStates reads that list. It marks
 * every row cancelled, or it marks rows before the current step as previous, the current one as
 * current and later ones as future, and gives the last row a distinct end style.
 */
package com.norsania.norsania.ui.orders.refund.detail.customview

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.LinearLayout

import com.norsania.norsania.ui.orders.refund.detail.customview.StepView.StepState

import format.asSimpleStringResource

import returnsteps.ReturnStatusInfo

/**
 * Custom [LinearLayout] that show the state of a purchase return
 * This component responsibility is to show the different steps
 * in a return process in a purchase and the current status
 * of such purchase.
 */

class VerticalStepsContainer @JvmOverloads
    constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private val stepViews: MutableList<StepView> = mutableListOf()

    init {
        layoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT)
        gravity = Gravity.CENTER
        orientation = VERTICAL
    }

    fun setSteps(steps: List<ReturnStatusInfo>) {
        removeAllViews()
        stepViews.clear()

        steps.forEachIndexed { index, returnStatusInfo ->

            val stepNumber = index + 1

            val stepView = StepView(context).apply {
                setStepNumber(stepNumber)
                // Keeps only the text before the first opening parenthesis, so "Received
                // (warehouse)" becomes "Received " with its trailing space. A title with no
                // parenthesis is kept whole.
                setStepTitle(asSimpleStringResource(returnStatusInfo.title).split("(")[0])
                setStepExplanation(returnStatusInfo.explanation)
            }
            stepViews.add(index, stepView)
            addView(stepView)
        }
    }

    fun updateStepStates(currentStep: Int, cancelledReturn: Boolean) {

        if (cancelledReturn) {
            stepViews.forEach { it.setStepViewState(StepState.CANCELLED) }
        } else {
            val stepCount = stepViews.count()
            stepViews.forEachIndexed { index, stepView ->

                val stepNumber = index + 1
                // Example with 3 steps and currentStep 2: step 1 is previous, step 2 is current,
                // and step 3 is future with last-future styling. With currentStep 3, the last step
                // instead gets current state plus last-current styling.
                when {
                    stepNumber < currentStep -> stepView.setStepViewState(StepState.PREVIOUS)
                    (stepNumber == currentStep && stepNumber != stepCount) -> stepView.setStepViewState(StepState.CURRENT)
                    (stepNumber == currentStep && stepNumber == stepCount) -> {
                        stepView.setStepViewState(StepState.CURRENT)
                        stepView.showAsLastCurrentStep()
                    }
                    (stepNumber != stepCount) -> stepView.setStepViewState(StepState.FUTURE)
                    else -> {
                        stepView.setStepViewState(StepState.FUTURE)
                        stepView.showAsLastFutureStep()
                    }
                }
            }
        }
    }
}
