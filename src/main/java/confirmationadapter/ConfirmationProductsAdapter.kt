/*
 * RecyclerView adapter over a list of returnable order lines. ListAdapter diffs each submitted
 * list with DIFF, and each holder binds one line by filling seven views of its cell.
 */
package confirmationadapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.norsania.domain.myaccount.orders.models.returns.OrderReturnableLineModel
import com.norsania.norsania.R
import com.norsania.norsania.extensions.loadImage

/**
 * The refund flow's confirmation list: each line chosen for the return with its picture, campaign,
 * name, size, the quantity returned and its prices (cell_return_confirmation_product).
 */
class ConfirmationProductsAdapter :
    ListAdapter<OrderReturnableLineModel, ConfirmationProductsAdapter.ProductViewHolder>(DIFF) {

    /**
     * Inflates without attaching because RecyclerView attaches the holder's view itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = ProductViewHolder(
        LayoutInflater.from(parent.context).inflate(R.layout.cell_return_confirmation_product, parent, false)
    )

    /**
     * getItem reads the currently submitted list at that position.
     */
    override fun onBindViewHolder(holder: ProductViewHolder, position: Int) = holder.bind(getItem(position))

    class ProductViewHolder(private val view: View) : RecyclerView.ViewHolder(view) {
        // Looks every view up again on each bind; requireViewById throws if the cell lacks one of
        // the ids rather than returning null.
        fun bind(line: OrderReturnableLineModel) {
            val context = view.context
            view.requireViewById<ImageView>(R.id.productImageView).loadImage(line.image)
            view.requireViewById<TextView>(R.id.brandView).text = line.campaignName
            view.requireViewById<TextView>(R.id.nameView).text = line.description
            // Size and quantity are inserted into resource format strings; oldPriceView shows
            // formattedPvp and totalPriceView shows formattedPrice.
            view.requireViewById<TextView>(R.id.sizeView).text = context.getString(R.string.return_products_size_option, line.size)
            view.requireViewById<TextView>(R.id.quantityView).text = context.getString(R.string.return_products_quantity_option, line.quantity)
            view.requireViewById<TextView>(R.id.oldPriceView).text = line.formattedPvp
            view.requireViewById<TextView>(R.id.totalPriceView).text = line.formattedPrice
        }
    }

    private companion object {
        /**
         * Rows match by productId, so a line whose quantity changes is rebound in place rather
         * than removed and re-added; any difference under equals triggers the rebind.
         */
        val DIFF = object : DiffUtil.ItemCallback<OrderReturnableLineModel>() {
            override fun areItemsTheSame(oldItem: OrderReturnableLineModel, newItem: OrderReturnableLineModel) =
                oldItem.productId == newItem.productId

            override fun areContentsTheSame(oldItem: OrderReturnableLineModel, newItem: OrderReturnableLineModel) =
                oldItem == newItem
        }
    }
}
