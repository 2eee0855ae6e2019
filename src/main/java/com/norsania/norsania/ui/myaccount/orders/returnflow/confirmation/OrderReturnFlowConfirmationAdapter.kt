/*
 * Binds each selected returnable row into a product cell of the return confirmation list.
 * onCreateViewHolder inflates the same cell layout for every row, and the holder's populate fills
 * it with image, brand, description, size, quantity, both prices and up to three reason bullets.
 * The second reason and the comment bullets are hidden before each bind and only shown when the
 * row has a value, so reused cells never keep a previous row's bullets.
 */
package com.norsania.norsania.ui.myaccount.orders.returnflow.confirmation

import android.view.View
import android.view.ViewGroup

import com.norsania.domain.myaccount.orders.models.SelectedReturnableRowModel
import com.norsania.norsania.R
import com.norsania.norsania.extensions.getString
import com.norsania.norsania.extensions.loadImage
import com.norsania.norsania.ui.widget.recycler.CleanBaseRecyclerAdapter
import com.norsania.norsania.utils.view.extensions.visible
import android.widget.ImageView
import android.widget.TextView
import com.norsania.norsania.ui.myaccount.orders.returns.BulletReturnReasonsView

class OrderReturnFlowConfirmationAdapter : CleanBaseRecyclerAdapter<SelectedReturnableRowModel>() {

    inner class ReturnableProductViewHolder(override val containerView: View) : Holder(containerView) {

        /**
         * Every view is looked up with requireViewById on each bind, so a layout missing any of
         * these ids throws instead of silently skipping the field.
         */
        override fun populate(item: SelectedReturnableRowModel) {
            containerView.requireViewById<ImageView>(R.id.productImageView).loadImage(item.returnableLine.image)
            containerView.requireViewById<TextView>(R.id.brandView).text = item.returnableLine.campaignName
            containerView.requireViewById<TextView>(R.id.nameView).text = item.returnableLine.description
            // Size and quantity are not shown raw; each is passed as the argument of a formatting
            // string resource, so the label text comes from resources.
            containerView.requireViewById<TextView>(R.id.sizeView).text = getString(R.string.return_products_size_option, item.returnableLine.size)
            containerView.requireViewById<TextView>(R.id.quantityView).text = getString(R.string.return_products_quantity_option, item.quantity)
            containerView.requireViewById<TextView>(R.id.oldPriceView).text = item.returnableLine.formattedPvp
            containerView.requireViewById<TextView>(R.id.totalPriceView).text = item.returnableLine.formattedPrice

            // The first reason is read without a null check and its visibility is never changed
            // here, so every row is expected to carry a first reason.
            containerView.requireViewById<BulletReturnReasonsView>(R.id.firstReasonView).setLabel(getString(item.reasons.firstReason.reasonCopy))

            // A null second reason also passes this check, but the safe call below then skips it.
            // The view is hidden first, so a recycled cell only shows it when this line has a reason.
            containerView.requireViewById<BulletReturnReasonsView>(R.id.secondReasonView).visibility = View.GONE
            if(item.reasons.secondReason?.reasonCopy != "") {
                item.reasons.secondReason?.reasonCopy?.let {
                    containerView.requireViewById<BulletReturnReasonsView>(R.id.secondReasonView).visible()
                    containerView.requireViewById<BulletReturnReasonsView>(R.id.secondReasonView).setLabel(getString(it))
                }
            }

            // Same pattern as the second reason: null passes the check and is skipped by let. An
            // empty comment leaves the view hidden.
            containerView.requireViewById<BulletReturnReasonsView>(R.id.reasonCommentsView).visibility = View.GONE
            if(item.reasons.comment != "") {
                item.reasons.comment?.let {
                    containerView.requireViewById<BulletReturnReasonsView>(R.id.reasonCommentsView).visible()
                    // Unlike both reasons, the comment is set as the label directly, without going
                    // through getString.
                    containerView.requireViewById<BulletReturnReasonsView>(R.id.reasonCommentsView).setLabel(it)
                }
            }
        }

    }

    /**
     * viewType is ignored, so every row in this list uses the one confirmation cell layout.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ReturnableProductViewHolder {
        return ReturnableProductViewHolder(this.inflate(parent, R.layout.cell_return_confirmation_product))
    }
}
