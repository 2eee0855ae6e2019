/*
 * Draws one step of a horizontal progress bar. It inflates a numbered indicator, a title, and left
 * and right divider views into this LinearLayout. The three apply methods restyle the step as a
 * previous, current or future step. The previous style clears the number, while the current and
 * future styles write it back through setIndicator. Dividers are only ever hidden here and never
 * shown again, so a reused step keeps hidden dividers hidden.
 */
package com.norsania.norsania.ui.myaccount.orders.returnflow

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.norsania.norsania.R
import com.norsania.norsania.extensions.color
import com.norsania.norsania.utils.view.extensions.invisible
import com.norsania.norsania.utils.view.extensions.setBackgroundVector
import com.norsania.norsania.utils.view.extensions.setStyle
import android.view.View
import android.widget.TextView

open class HorizontalStepView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    init {
        // The layout is inflated with this view as its root, so its children are added here
        // directly. The requireViewById lookups below depend on that.
        LayoutInflater.from(context).inflate(R.layout.view_horizontal_step, this)
    }

    fun setIndicator(indicator: Int) {
        requireViewById<TextView>(R.id.indicatorView).text = indicator.toString()
        // Turning off font padding removes the extra space above and below the digit, so it sits
        // closer to the indicator's centre.
        requireViewById<TextView>(R.id.indicatorView).includeFontPadding = false
    }

    fun setTitle(title: CharSequence) {
        requireViewById<TextView>(R.id.titleView).text = title
        requireViewById<TextView>(R.id.titleView).includeFontPadding = false

    }

    fun applyPreviousStepView() {
        requireViewById<TextView>(R.id.indicatorView).setBackgroundVector(R.drawable.background_round_previous_step)
        // A previous step shows only its background drawable. A later current or future restyle
        // puts the number back.
        requireViewById<TextView>(R.id.indicatorView).text = ""
        requireViewById<TextView>(R.id.titleView).setTextColor(context.color(R.color.mediumGray))
        requireViewById<TextView>(R.id.titleView).setStyle(R.style.TextTitle)
    }

    /**
     * Only the current step uses black text with TextTitle2. Previous and future steps share
     * medium gray with TextTitle.
     */
    fun applyCurrentStepView(indicator: Int) {
        requireViewById<TextView>(R.id.indicatorView).setBackgroundVector(R.drawable.background_round_current_step)
        setIndicator(indicator)
        requireViewById<TextView>(R.id.titleView).setTextColor(context.color(R.color.black))
        requireViewById<TextView>(R.id.titleView).setStyle(R.style.TextTitle2)
    }

    fun applyFutureStepView(indicator: Int) {
        requireViewById<TextView>(R.id.indicatorView).setBackgroundVector(R.drawable.background_round_future_step)
        setIndicator(indicator)
        requireViewById<TextView>(R.id.titleView).setTextColor(context.color(R.color.mediumGray))
        requireViewById<TextView>(R.id.titleView).setStyle(R.style.TextTitle)
    }

    fun hideLeftDivider() {
        requireViewById<View>(R.id.leftDividerView).invisible()
    }

    fun hideRightDivider() {
        requireViewById<View>(R.id.rightDividerView).invisible()
    }
}
