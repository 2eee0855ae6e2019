/*
 * Fills one search result row from a SearchProduct: brand and name, a discount badge, a
 * struck-through old price, the current price, and the first image loaded with Coil. bind is the
 * only entry point and runs every helper on each call. This matters because recycled rows keep the
 * view state of the previous product. Clicks are reported through the row's button, not the whole
 * row.
 */
package app.productlist

import android.graphics.Paint
import androidx.recyclerview.widget.RecyclerView
import app.binding.ItemProductSearchBinding
import app.price.CurrencyFormatter
import app.search.model.SearchProduct
import coil3.imageLoader
import coil3.request.ImageRequest
import coil3.request.crossfade
import coil3.request.error
import coil3.request.placeholder
import coil3.request.target
import com.google.android.material.shape.CornerFamily
import com.norsania.br.R
import java.util.Locale
import app.ui5.hide as hideView
import app.ui5.show as showView

class ProductViewHolder(
    private val binding: ItemProductSearchBinding,
    private val priceMapper: CurrencyFormatter,
    private val onClick: (SearchProduct) -> Unit
) : RecyclerView.ViewHolder(binding.root) {

    private fun bindTitles(binding: ItemProductSearchBinding, brand: String, title: String){
        binding.apply {
            productBrand.text = brand
            productName.text = title
        }
    }

    private fun bindDiscount(binding: ItemProductSearchBinding, discount: Int) {
        if (discount > 0) {
            // For a discount of 15, this gives "-15 %". The %% writes a literal percent sign.
            binding.discountText.text = String.format(Locale.getDefault(), "-%d %%", discount)
            binding.discountText.showView()
        } else {
            // A zero or negative discount hides the badge, so a recycled row doesn't keep showing
            // the badge of an earlier product.
            binding.discountText.hideView()
        }
    }

    private fun loadImage(binding: ItemProductSearchBinding, url: String) {
        binding.productImage.also {
            // Rounds all four image corners with a 10f radius by rebuilding the existing shape
            // model on each load.
            it.shapeAppearanceModel = it.shapeAppearanceModel
                .toBuilder()
                .setAllCorners(CornerFamily.ROUNDED, 10f)
                .build()
            val request = ImageRequest.Builder(it.context)
                .data(url)
                .target(it)
                .crossfade(true)
                .placeholder(R.drawable.norsania_logo_mark)
                .error(R.drawable.ic_warning_error)
                .build()
            // Loading is asynchronous. The placeholder shows until the image arrives, and the
            // error drawable replaces it if loading fails.
            it.context.imageLoader.enqueue(request)
        }
    }

    private fun bindOldPrice(binding: ItemProductSearchBinding, price: Double){
        binding.productPriceNoDiscount.apply {
            text = priceMapper.formatPrice(price)
            // OR adds the strike-through flag and keeps the other paint flags. It is set on every
            // bind, even when there is no discount.
            paintFlags = paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
        }
    }

    private fun bindPrice(binding: ItemProductSearchBinding, price: Double){
        binding.productPriceWithDiscount.text = priceMapper.formatPrice(price)
    }

    fun bind(product: SearchProduct) {
        bindTitles(binding, product.brand, product.name)
        bindDiscount(binding, product.discount)
        bindOldPrice(binding, product.oldPrice)
        bindPrice(binding, product.price)
        // first() throws NoSuchElementException on an empty list, so every product bound here
        // needs at least one image.
        loadImage(binding, product.images.first())
        // Each bind replaces the previous listener, so a click always reports the product
        // currently shown in this row.
        binding.button.setOnClickListener { onClick.invoke(product) }
    }

}
