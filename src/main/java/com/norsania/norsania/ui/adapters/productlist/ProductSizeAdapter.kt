/*
 * Shows a product's sizes as list rows, each with the size name and a stock note based on that
 * size's quantity. getView inflates cell_product_size only when no recycled view is passed in. It
 * stores a ViewHolder in the view's tag and rebinds that holder for every position. isEnabled lets
 * only rows with a positive quantity be selected. The isLuxury flag, fixed at construction, is
 * read by the inner ViewHolder to hide low-stock counts.
 */
package com.norsania.norsania.ui.adapters.productlist

import android.content.Context
import android.graphics.Paint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import com.norsania.norsania.R
import com.norsania.norsania.model.v2.product.SizeDataInterface

class ProductSizeAdapter @JvmOverloads constructor(context: Context, items: List<SizeDataInterface>, private val isLuxury: Boolean = false) : BaseAdapter() {

    private val inflater: LayoutInflater = LayoutInflater.from(context)
    /**
     * Nullable so getCount can report 0 rows when there is no list; nothing shown reassigns it
     * after construction.
     */
    private var items: List<SizeDataInterface>? = items

    override fun getCount(): Int {
        return items?.size ?: 0
    }

    override fun getItem(position: Int): Any {
        // Falls back to 0 when there is no item list
        return items?.get(position) ?: 0
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        var view = convertView
        // The holder is built once per inflated view and cached in the tag, so recycled views skip
        // the findViewById lookups.
        if (view == null){
            view = inflater.inflate(R.layout.cell_product_size, parent, false)
            val holder = ViewHolder(view)
            view.tag = holder
        }

        val holder = view.tag as? ViewHolder
        // Rebinding runs on every call, because a recycled view still shows the previous row's
        // name, text and styling.
        holder?.setupView(items?.get(position))
        return view
    }

    /**
     * A row is selectable only for a known quantity above zero: 3 is enabled, while 0 or null is
     * not.
     */
    override fun isEnabled(position: Int): Boolean {
        val item = getItem(position) as SizeDataInterface
        val sizeQuantity = item.getSizeQuantity()
        return sizeQuantity != null && sizeQuantity > 0
    }

    /**
     * The position doubles as the row id, so ids are not stable if the list changes.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    inner class ViewHolder(view: View) {
        private val nameTextView: TextView = view.findViewById(R.id.product_size_name)
        private val availabilityTextView: TextView = view.findViewById(R.id.product_size_availability)

        internal fun setupView(item: SizeDataInterface?) {
            // A null item or quantity clears the availability text and resets the style left by
            // the recycled view.
            val quantity = item?.getSizeQuantity()
            setLayoutStyle(quantity)
            setAvailableText(quantity)
            nameTextView.text = item?.getSizeName()
            // For a null quantity, toString gives the text "null".
            nameTextView.contentDescription = quantity.toString()
        }

        /**
         * A known quantity of zero or less dims both texts to half alpha, makes the availability
         * text black and strikes through the name. A null or positive quantity gets red text, full
         * alpha and no strike-through. Each branch sets every attribute, so a recycled view never
         * keeps the other state.
         */
        private fun setLayoutStyle(quantity: Int?) {
            if (quantity != null && quantity <= 0) {
                availabilityTextView.setTextColor(
                    ResourcesCompat.getColor(
                        availabilityTextView.context.resources,
                        R.color.black,
                        null
                    )
                )
                availabilityTextView.alpha = 0.5.toFloat()
                nameTextView.alpha = 0.5.toFloat()
                // OR adds only the strike-through bit and keeps the other paint flags.
                nameTextView.paintFlags = nameTextView.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
            } else {
                availabilityTextView.setTextColor(
                    ResourcesCompat.getColor(
                        availabilityTextView.context.resources,
                        R.color.red,
                        null
                    )
                )
                availabilityTextView.alpha = 1.0.toFloat()
                nameTextView.alpha = 1.0.toFloat()
                // AND with the inverted flag clears only the strike-through bit.
                nameTextView.paintFlags = nameTextView.paintFlags and Paint.STRIKE_THRU_TEXT_FLAG.inv()
            }
        }

        private fun setAvailableText(quantity: Int?) {
            if (quantity != null) {
                // For example, 0 shows the out-of-stock string, 5 or any luxury item shows
                // nothing, and 2 shows the plural string with 2 as both the count and the
                // argument.
                val text: String = when {
                    quantity == 0 -> {
                        availabilityTextView.resources.getString(R.string.product_out_of_stock)
                    }
                    isLuxury || quantity >= 4 -> {
                        ""
                    }
                    else -> {
                        availabilityTextView.context.resources.getQuantityString(
                            R.plurals.product_units_remaining,
                            quantity,
                            quantity
                        )
                    }
                }

                availabilityTextView.text = text
            } else {
                availabilityTextView.text = ""
            }
        }
    }

}
