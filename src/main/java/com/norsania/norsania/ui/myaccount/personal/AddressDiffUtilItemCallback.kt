package com.norsania.norsania.ui.myaccount.personal

import androidx.recyclerview.widget.DiffUtil
import com.norsania.norsania.ui.presentation.myaccount.personal.UserAddressLabelVM

/** Rows are the same address when their pk matches; their contents when every field does. */
class AddressDiffUtilItemCallback : DiffUtil.ItemCallback<UserAddressLabelVM>() {
    override fun areItemsTheSame(oldItem: UserAddressLabelVM, newItem: UserAddressLabelVM): Boolean =
        oldItem.pk == newItem.pk

    override fun areContentsTheSame(oldItem: UserAddressLabelVM, newItem: UserAddressLabelVM): Boolean =
        oldItem == newItem
}
