/*
 * Uses a BannerSliderView as the row view, built from the context unless one is given, and passes
 * each slider section element to it when bound.
 */
package com.norsania.norsania.ui.adapters.showcasefragment.viewholder

import android.content.Context

import androidx.recyclerview.widget.RecyclerView

import com.norsania.norsania.model.campaign.SectionElementSlider
import com.norsania.norsania.ui.escaparate.BannerSliderView

class BannerSliderViewHolder(context: Context, private val bannerView: BannerSliderView = BannerSliderView(context)): RecyclerView.ViewHolder(bannerView) {

    fun bind(bannerSlider: SectionElementSlider){
        bannerView.setItemBannerSlider(bannerSlider)
    }
}
