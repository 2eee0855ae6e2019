package com.norsania.norsania.extensions

import android.content.Context
import androidx.recyclerview.widget.RecyclerView

/** The context of the holder's item view. */
fun RecyclerView.ViewHolder.getContext(): Context = itemView.context
