package com.norsania.norsania.ui.widget.recycler

import android.content.Context
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.google.android.flexbox.FlexboxLayoutManager

/**
 * [FlexboxLayoutManager] that always generates its own [FlexboxLayoutManager.LayoutParams] from the given
 * layout params.
 */
class SafeFlexboxLayoutManager(context: Context, flexDirection: Int) :
    FlexboxLayoutManager(context, flexDirection) {

    /**
     * Every child gets Flexbox layout params built from the given ones, so the Flexbox-specific
     * fields are always present even when the source params are a plain ViewGroup type.
     */
    override fun generateLayoutParams(lp: ViewGroup.LayoutParams?): RecyclerView.LayoutParams = LayoutParams(lp)
}
