/*
 * Builds a vertical radio group with one button per pickup date, each followed by a thin divider.
 * Button ids are the dates' list indexes, so the group's checked id tells the caller which date
 * was chosen.
 */
package com.norsania.norsania.ui.myaccount.orders.returnflow.pickup

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.RadioGroup
import androidx.core.content.ContextCompat
import com.norsania.norsania.R
import com.norsania.norsania.utils.view.extensions.setStyle

class PickupDaysSelectorView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : RadioGroup(context, attrs) {

    init {
        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        orientation = VERTICAL
        setPadding(0, 0, 0, resources.getDimension(R.dimen.default_padding_large).toInt())
    }

    /**
     * Appends children without clearing existing ones. An empty list adds nothing and leaves no
     * button checked.
     */
    fun createPickupDaySelector(dates: List<String>) {
        dates.forEachIndexed { i, date ->
            val radioButton = RadioButton(context).apply {
                // The id equals the list index, so "first date" is id 0 and the checked id maps
                // straight back into the dates list.
                id = i
                layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
                text = date
                setButtonDrawable(R.drawable.radiobutton_marketplace_red)
                setPadding(
                    50, resources.getDimension(R.dimen.default_padding_large).toInt(),
                    0, resources.getDimension(R.dimen.default_padding_large).toInt()
                )
                // Preselects the first date so the group starts with a selection.
                if (i == 0) {
                    isChecked = true
                }
                setStyle( R.style.TextTitle)
                includeFontPadding = false
            }
            val divider = View(context).apply {
                // A divider 2 pixels high follows every button, including the last.
                layoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 2)
                setBackgroundColor(ContextCompat.getColor(this.context, R.color.lighterGray))
            }
            addView(radioButton)
            addView(divider)
        }
    }
}
