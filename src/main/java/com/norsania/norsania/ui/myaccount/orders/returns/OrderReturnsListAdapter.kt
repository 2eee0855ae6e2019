/*
 * Binds a list of order returns to rows that are each a single TextView, showing a status sentence
 * with the return's date and a right arrow icon. Row taps pass the return's id, read through
 * getItemId, to the onItemClicked callback supplied by the owner.
 */
package com.norsania.norsania.ui.myaccount.orders.returns

import android.view.ViewGroup
import android.widget.TextView

import com.norsania.domain.myaccount.orders.models.returns.OrderReturnModel
import com.norsania.domain.myaccount.orders.models.returns.enums.OrderReturnStatusModel
import com.norsania.norsania.R
import com.norsania.norsania.extensions.getString
import com.norsania.norsania.ui.widget.recycler.CleanBaseRecyclerAdapter
import com.norsania.norsania.utils.view.extensions.inflate
import com.norsania.norsania.utils.view.extensions.setCompoundVectors

/**
 * Adapter that manages the list of returns belonging to a specific order
 *
 * @property onItemClicked Delegate that is invoked when an order return is tapped
 */
class OrderReturnsListAdapter(private val onItemClicked: (returnId: Long) -> Unit) : CleanBaseRecyclerAdapter<OrderReturnModel>() {

    /**
     * Row ids are the returns' own ids, which the click listener reports.
     */
    override fun getItemId(position: Int): Long {
        return getItem(position).id
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ReturnViewHolder {
        return ReturnViewHolder(parent.inflate(R.layout.layout_order_return_item) as TextView)
    }

    /**
     * The base bind runs first; the listener is then replaced on every bind, so a recycled row
     * reports the item it currently shows.
     */
    override fun onBindViewHolder(holder: Holder, position: Int) {
        super.onBindViewHolder(holder, position)
        holder.itemView.setOnClickListener { onItemClicked(getItemId(position)) }
    }

    /**
     * View holder that shows the status and date of an order return.
     */
    inner class ReturnViewHolder(override val containerView: TextView) : Holder(containerView) {

        override fun populate(item: OrderReturnModel) {
            setVectors()
            containerView.text = getInfoMessage(item.status, item.date)
        }

        private fun setVectors() {
            containerView.setCompoundVectors(right = R.drawable.ic_arrow_right)
        }

        /**
         * The when has no else branch, so it must name every OrderReturnStatusModel value; each
         * status maps to its own string, formatted with the date as argument.
         */
        private fun getInfoMessage(returnStatus: OrderReturnStatusModel, date: String): CharSequence {
            return when (returnStatus) {
                OrderReturnStatusModel.UNKNOWN -> getString(R.string.tracking_returns_infonotavailable, date)
                OrderReturnStatusModel.IN_PROGRESS -> getString(R.string.tracking_returns_requested, date)
                OrderReturnStatusModel.CANCELLED -> getString(R.string.tracking_returns_canceled, date)
                OrderReturnStatusModel.PENDING -> getString(R.string.tracking_returns_revision, date)
                OrderReturnStatusModel.AUTHORIZED -> getString(R.string.tracking_returns_reimbursed, date)
            }
        }
    }
}
