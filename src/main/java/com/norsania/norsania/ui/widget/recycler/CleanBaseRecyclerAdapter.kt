/*
 * A base RecyclerView adapter that holds a list of items and leaves each holder to fill its own
 * views. updateList swaps the list and refreshes it, and onBindViewHolder looks up the item and
 * passes it to the holder's populate.
 */
package com.norsania.norsania.ui.widget.recycler

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.RecyclerView

import kotlinx.android.extensions.LayoutContainer

abstract class CleanBaseRecyclerAdapter<M> : RecyclerView.Adapter<CleanBaseRecyclerAdapter<M>.Holder>() {

    protected var items: List<M> = emptyList()

    /**
     * Keeps the given list reference as it is. notifyDataSetChanged then redraws every visible
     * row, without a per-item diff.
     */
    open fun updateList(items: List<M>) {
        this.items = items
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = items.size

    fun getItem(position: Int): M {
        return items[position]
    }

    override fun onBindViewHolder(holder: Holder, position: Int) {
        holder.populate(getItem(position))
    }

    /**
     * As an inner class, the holder is typed by the adapter's M.
     */
    abstract inner class Holder(itemView: View) : RecyclerView.ViewHolder(itemView), LayoutContainer {

        abstract fun populate(item: M)

    }

    /**
     * attachToRoot is false because RecyclerView adds the row itself. The parent is still passed
     * so the row's layout params are resolved against it.
     */
    fun inflate(parent: ViewGroup, @LayoutRes layoutResId: Int): View
            = LayoutInflater.from(parent.context).inflate(layoutResId, parent, false)
}
