/*
 * Shows a list of addresses as radio-button rows, followed by one extra "add address" row while
 * there are fewer than five. The subclass decides what taps do through onAddAddress and
 * onAddressSelected. Tapping an address row only reports that address. The radio check moves only
 * when the caller passes an address back to selectAddress, which stores its position and rebinds
 * both the old and the new row.
 */
package com.norsania.norsania.ui.myaccount

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.widget.AppCompatRadioButton
import androidx.recyclerview.widget.RecyclerView

import com.norsania.norsania.R
import com.norsania.norsania.model.droppoint.Address
import com.norsania.norsania.utils.Utils

abstract class MyAddressesAdapter(val items: List<Address>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * -1 means no row is checked; onBindViewHolder compares each position against this value.
     */
    private var selectedPosition = -1

    private val TYPE_ADDRESS = 0
    private val TYPE_ADD_ADDRESS = 1

    private fun setSelectedPosition(selectedPosition: Int) {
        // A negative value, which is what indexOf returns for an address not in items, leaves the
        // current selection unchanged.
        if (selectedPosition > -1)
            this.selectedPosition = selectedPosition
    }

    override fun getItemCount(): Int =
            when {
                // With 0 to 4 addresses there is one extra row for the add button, so 3 addresses
                // give 4 rows. Exactly 5 addresses hide the button, and more than 5 give zero
                // rows, so nothing is shown.
                items.size in 0..4 -> items.size + 1
                items.size == 5    -> items.size
                else               -> 0
            }


    override fun getItemViewType(position: Int): Int {
        // Only position items.size can reach here past the addresses, and it becomes the add row.
        return if (position < items.size)
            TYPE_ADDRESS
        else TYPE_ADD_ADDRESS
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (TYPE_ADDRESS == holder.itemViewType) {
            val addressViewHolder = holder as AddressViewHolder
            // The radio button is checked only for the stored selected position.
            addressViewHolder.bind(items[position], position == selectedPosition)
        }
        // else the view is a button, and already binded
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {

        val view: View
        val inflater = LayoutInflater.from(parent.context)

        return if (viewType == TYPE_ADDRESS) {
            view = inflater.inflate(R.layout.cell_address_my_addresses, parent, false)
            AddressViewHolder(view)
        } else if (viewType == TYPE_ADD_ADDRESS) {
            view = inflater.inflate(R.layout.cell_add_address_my_addresses, parent, false)
            AddAddressViewHolder(view)
        } else
            throw IllegalArgumentException("Views must be either from type address (0) or add_address (1)")
    }

    private fun selectPosition(position: Int) {
        // get previous position so that we can deselect it later
        val previousPosition = this.selectedPosition

        setSelectedPosition(position)

        // Rebinding both rows clears the old radio button and checks the new one.
        notifyItemChanged(previousPosition)
        notifyItemChanged(this.selectedPosition)

    }

    fun selectAddress(newAddress: Address) {
        selectPosition(items.indexOf(newAddress))
    }

    abstract fun onAddAddress()

    abstract fun onAddressSelected(address: Address)

    inner class AddressViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView), View.OnClickListener {
        init {
            itemView.setOnClickListener(this)
            // The radio button handles its own clicks, so it gets the same listener as the row;
            // otherwise taps on it would not reach onClick.
            itemView.findViewById<AppCompatRadioButton>(R.id.name_cell_address).setOnClickListener(this)
        }

        fun bind(address: Address, selected: Boolean) {
            with(itemView) {
                findViewById<AppCompatRadioButton>(R.id.name_cell_address).text = Utils.getFullAddress(address, context)
                findViewById<AppCompatRadioButton>(R.id.name_cell_address).isChecked = selected
            }
        }

        override fun onClick(view: View?) {
            // adapterPosition is NO_POSITION while the row is not bound to a current position, and
            // such clicks are dropped.
            val position = adapterPosition
            if (position == RecyclerView.NO_POSITION) return
            // This only reports the tap; the checked state changes when the caller calls
            // selectAddress.
            onAddressSelected(items[position])
        }
    }

    inner class AddAddressViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        init {
            itemView.setOnClickListener { onAddAddress() }
        }
    }
}
