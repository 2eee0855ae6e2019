/*
 * A vertical block that summarises a return's reimbursement. Callers set the total amount and a
 * formatted total line, and can show or hide the shipping-costs row; each setter writes a single
 * view in the binding.
 */
package com.norsania.norsania.ui.myaccount.orders.returns

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import com.norsania.norsania.R
import com.norsania.norsania.databinding.ReturnReimbursementBinding

class ReturnReimbursementView @JvmOverloads constructor(
        context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(
        context, attrs, defStyleAttr
) {

    private val binding = ReturnReimbursementBinding.inflate(LayoutInflater.from(context), this)

    init {
        // Full width and content height are preset, so a parent that adds this view without
        // passing its own params uses these.
        layoutParams = LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        orientation = VERTICAL
    }

    fun setTotalAmount(totalAmount: String){
        binding.totalAmount.text = totalAmount
    }

    fun setTotalText(totalAmount: String){
        // Unlike setTotalAmount, the value is formatted into the reimbursement_data_total string
        // rather than shown as given.
        binding.totalText.text = context.getString(R.string.reimbursement_data_total, totalAmount)
    }

    fun setShippingCostsVisible(visible: Boolean) {
        binding.shippingCostsLayout.visibility = if (visible) View.VISIBLE else View.GONE
    }
}
