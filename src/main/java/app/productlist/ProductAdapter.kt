/*
 * Paging adapter for search result rows. It inflates one ItemProductSearchBinding per row and
 * gives each ProductViewHolder the shared price formatter and click callback. Only SearchProduct
 * items are bound; null placeholders and other Product types leave the row as it was.
 */
package app.productlist

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import app.binding.ItemProductSearchBinding
import app.price.CurrencyFormatter
import app.product.Product
import app.search.model.SearchProduct

class ProductAdapter(
    private val priceMapper: CurrencyFormatter,
    private val onClick: (SearchProduct) -> Unit,
) : PagingDataAdapter<Product, ProductViewHolder>(DIFF_CALLBACK) {

    override fun onBindViewHolder(holder: ProductViewHolder, position: Int) {
        // getItem returns null for placeholders that aren't loaded yet. The when has no else
        // branch, so those rows are skipped.
        when (val item = getItem(position)) {
            is SearchProduct -> holder.bind(item)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ProductViewHolder {
        // attachToParent is false because RecyclerView adds the row view itself.
        val binding = ItemProductSearchBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ProductViewHolder(binding, priceMapper, onClick)
    }

    companion object {

        private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<Product>() {

            // Two items are the same only when both are SearchProduct and equal by equals. Any
            // other Product type never matches, so DiffUtil treats it as removed and reinserted.
            override fun areItemsTheSame(oldItem: Product, newItem: Product): Boolean =
                oldItem is SearchProduct
                        && newItem is SearchProduct
                        && oldItem == newItem

            override fun areContentsTheSame(oldItem: Product, newItem: Product): Boolean {
                // Contents are compared by sku alone.
                return oldItem.sku == newItem.sku
            }
        }
    }
}
