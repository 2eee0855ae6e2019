/*
 * Adds two RecyclerView helpers: one attaches a divider, the other reads the last visible item
 * position.
 */
package com.norsania.norsania.extensions

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

fun RecyclerView.divider(drawableRes: Int, orientation: Int = DividerItemDecoration.VERTICAL) {
    val divider = DividerItemDecoration(context, orientation)
    val drawable = ContextCompat.getDrawable(context, drawableRes)
    // If the resource gives no drawable, the decoration keeps its default divider.
    drawable?.let {
        divider.setDrawable(drawable)
    }
    this.addItemDecoration(divider)
}

/**
 * Returns -1 when there is no layout manager or it is not linear.
 */
fun RecyclerView.findLastVisibleItemPosition() =
    (this.layoutManager as? LinearLayoutManager)?.findLastVisibleItemPosition() ?: -1
