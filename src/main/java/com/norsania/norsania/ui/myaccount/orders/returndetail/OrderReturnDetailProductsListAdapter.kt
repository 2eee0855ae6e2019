/*
 * Binds each returned line to a cell_return_detail_product row. The base adapter hands items to
 * ReturnedProductViewHolder.populate, which fills in the image, description, formatted quantity
 * and price. Every view type gets the same holder.
 */
package com.norsania.norsania.ui.myaccount.orders.returndetail

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import com.norsania.domain.myaccount.orders.models.returns.OrderReturnLineModel
import com.norsania.norsania.R
import com.norsania.norsania.extensions.getString
import com.norsania.norsania.extensions.loadImage
import com.norsania.norsania.ui.widget.recycler.CleanBaseRecyclerAdapter

/**
 * The returned lines of a return's detail (OrderReturnDetailProductsFragment): image, description,
 * quantity and price of each line.
 */
class OrderReturnDetailProductsListAdapter : CleanBaseRecyclerAdapter<OrderReturnLineModel>() {

    inner class ReturnedProductViewHolder(override val containerView: View) : Holder(containerView) {

        override fun populate(item: OrderReturnLineModel) {
            // requireViewById throws if the row layout lacks the id instead of returning null.
            containerView.requireViewById<ImageView>(R.id.productImageView).loadImage(item.imgUrl)
            containerView.requireViewById<TextView>(R.id.nameView).text = item.description
            // The quantity goes through the return_products_quantity_option format string, so the
            // row shows that text with the number filled in.
            containerView.requireViewById<TextView>(R.id.quantityView).text = getString(R.string.return_products_quantity_option, item.quantity)
            containerView.requireViewById<TextView>(R.id.totalPriceView).text = item.price
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ReturnedProductViewHolder {
        return ReturnedProductViewHolder(this.inflate(parent, R.layout.cell_return_detail_product))
    }
}
