/*
 * A custom row for a list of return reasons; it inflates its layout into itself and exposes
 * setLabel to fill the label text.
 */
package com.norsania.norsania.ui.myaccount.orders.returns

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.norsania.norsania.databinding.BulletReturnReasonsBinding

class BulletReturnReasonsView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Inflated at construction and attached to this ConstraintLayout, so setLabel works
     * immediately.
     */
    private val binding = BulletReturnReasonsBinding.inflate(LayoutInflater.from(context), this, true)

    fun setLabel(labelValue: CharSequence) {
        binding.label.text = labelValue
    }
}
