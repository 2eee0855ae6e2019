/*
 * Wraps an ad view in a RecyclerView row; unless one is passed, AdsManager.createAdView builds it
 * from the context.
 */
package com.norsania.norsania.ui.adapters.showcasefragment.viewholder

import android.content.Context
import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.norsania.norsania.manager.AdsManager

class AdViewHolder(
    context: Context, mAdView: View = AdsManager.createAdView(context)
) : RecyclerView.ViewHolder(
    mAdView
)
