/*
 * Row that shows a section title; bind writes the given string into the header text view.
 */
package com.norsania.norsania.ui.adapters.showcasefragment.viewholder

import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.norsania.norsania.R

class HeaderViewHolder (view: View) : RecyclerView.ViewHolder(view) {

    fun bind(title: String){
        itemView.findViewById<TextView>(R.id.header_text).text = title
    }
}
