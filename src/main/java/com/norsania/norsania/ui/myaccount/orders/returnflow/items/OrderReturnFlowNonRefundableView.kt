/*
 * Displays one order line that cannot be returned, as a greyed-out vertical row. The init block
 * inflates the layout into this LinearLayout, and init(returnableLine) must then be called to dim
 * the content, fill in the line's data and link the warning to a reasons dialog. Until then the
 * children show only the layout's defaults.
 */
package com.norsania.norsania.ui.myaccount.orders.returnflow.items

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.appcompat.view.ContextThemeWrapper
import com.norsania.domain.myaccount.orders.models.returns.OrderReturnableLineModel
import com.norsania.norsania.R
import com.norsania.norsania.extensions.getString
import com.norsania.norsania.extensions.loadImage
import com.norsania.norsania.utils.view.extensions.setColor
import android.view.View
import android.widget.ImageView
import android.widget.TextView

class OrderReturnFlowNonRefundableView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : LinearLayout(context, attrs, defStyleAttr) {

    init {
        // The wrapper applies ControlTheme only to the inflated children, and passing this as root
        // attaches them directly to this view.
        LayoutInflater.from(ContextThemeWrapper(context, R.style.ControlTheme))
            .inflate(R.layout.view_order_return_flow_non_refundable, this)
        this.layoutParams = LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        this.orientation = VERTICAL
        // Only bottom padding is set; the dimension value is converted to whole pixels by
        // truncating toInt.
        this.setPadding(0, 0, 0, resources.getDimension(R.dimen.default_padding_small).toInt())
    }

    fun init(returnableLine: OrderReturnableLineModel) {
        obscureContent()
        populateReturnableLineData(returnableLine)
        requireViewById<View>(R.id.nonRefundableWarningView).setOnClickListener { displayNonRefundableReasons() }
    }

    private fun obscureContent() {
        // Dimming lowers the image to alpha 0.3 and turns every text label gray, so the whole row
        // reads as unavailable.
        requireViewById<ImageView>(R.id.productImageView).alpha = 0.3f
        requireViewById<TextView>(R.id.brandView).setColor(R.color.gray)
        requireViewById<TextView>(R.id.nameView).setColor(R.color.gray)
        requireViewById<TextView>(R.id.sizeView).setColor(R.color.gray)
        requireViewById<TextView>(R.id.quantityView).setColor(R.color.gray)
        requireViewById<TextView>(R.id.oldPriceView).setColor(R.color.gray)
        requireViewById<TextView>(R.id.totalPriceView).setColor(R.color.gray)
    }

    private fun populateReturnableLineData(returnableLine: OrderReturnableLineModel) {
        requireViewById<ImageView>(R.id.productImageView).loadImage(returnableLine.image)
        requireViewById<TextView>(R.id.brandView).text = returnableLine.campaignName
        requireViewById<TextView>(R.id.nameView).text = returnableLine.description
        // Size and quantity go through format strings, and quantity shows returnableQuantity from
        // the model.
        requireViewById<TextView>(R.id.sizeView).text = getString(R.string.return_products_size_option, returnableLine.size)
        requireViewById<TextView>(R.id.quantityView).text = getString(R.string.return_products_quantity_option, returnableLine.returnableQuantity)
        requireViewById<TextView>(R.id.oldPriceView).text = returnableLine.formattedPvp
        requireViewById<TextView>(R.id.totalPriceView).text = returnableLine.formattedPrice
    }

    private fun displayNonRefundableReasons() {
        // A new dialog is created and shown on each tap; no reference to it is kept.
        val dialog = NonRefundableReasonsDialog(context)
        dialog.show()
    }
}
