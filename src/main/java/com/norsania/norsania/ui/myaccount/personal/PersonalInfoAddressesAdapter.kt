/*
 * Shows the user's address labels in a RecyclerView, with each row inflated from
 * simple_action_list_item. The parent supplies two callbacks when it creates the adapter. Tapping
 * the address text passes that row's item to addressClick. For items that allow deletion, the
 * delete icon opens a popup menu, and its delete entry passes the item to addressRemove. Items
 * arrive through ListAdapter's submitList, which diffs the new list against the current one with
 * AddressDiffUtilItemCallback.
 */
package com.norsania.norsania.ui.myaccount.personal

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import com.norsania.norsania.R
import com.norsania.norsania.extensions.getContext
import com.norsania.norsania.ui.common.AppFontPopupMenu
import com.norsania.norsania.ui.presentation.myaccount.personal.UserAddressLabelVM

class PersonalInfoAddressesAdapter(
        private val addressClick: (UserAddressLabelVM) -> Unit,
        private val addressRemove: (UserAddressLabelVM) -> Unit
) : ListAdapter<UserAddressLabelVM, PersonalInfoAddressesAdapter.Holder>(AddressDiffUtilItemCallback()) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.simple_action_list_item, parent, false)
        return Holder(view)
    }

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val item = getItem(position)
        holder.bind(item, addressClick, addressRemove)
    }

    class Holder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        /**
         * Holders are reused for other positions, so the address listener and the delete icon's
         * visibility are set again on every bind.
         */
        fun bind(addressVM: UserAddressLabelVM, addressClick: (UserAddressLabelVM) -> Unit, addressRemove: (UserAddressLabelVM) -> Unit) {
            itemView.findViewById<TextView>(R.id.addressView).text = addressVM.name
            itemView.findViewById<TextView>(R.id.addressView).setOnClickListener {
                addressClick(addressVM)
            }
            if (addressVM.allowDelete) {
                itemView.findViewById<ImageView>(R.id.deleteView).setOnClickListener {
                    // Creating the instance of PopupMenu
                    showDeleteMenu(it, addressRemove, addressVM)
                }
            } else {
                itemView.setOnClickListener { }
            }
            // INVISIBLE rather than GONE keeps the icon's space in the layout when the item cannot
            // be deleted.
            itemView.findViewById<ImageView>(R.id.deleteView).visibility = if (addressVM.allowDelete) View.VISIBLE else View.INVISIBLE
        }

        private fun showDeleteMenu(anchor: View, addressRemove: (UserAddressLabelVM) -> Unit, addressVM: UserAddressLabelVM) {
            AppFontPopupMenu(getContext(), anchor).apply {
                // Inflating the Popup using xml file
                inflate(R.menu.delete_menu)
                setOnMenuItemClickListener { item ->
                    if (item.itemId == R.id.delete_menu) {
                        addressRemove(addressVM)
                    }
                    true
                }
            }.show()
        }
    }
}
