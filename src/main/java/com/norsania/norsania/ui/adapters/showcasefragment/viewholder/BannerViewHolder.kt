/*
 * Shows a banner image in a row and reports taps on the whole row to the callback. bind stores the
 * element, loads its image and tags the row.
 */
package com.norsania.norsania.ui.adapters.showcasefragment.viewholder

import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.norsania.norsania.R
import com.norsania.norsania.model.campaign.SectionElementBanner
import com.norsania.norsania.utils.view.images.CampaignListImageView

class BannerViewHolder(view: View, private val onClickBanner: (SectionElementBanner) -> Unit = {}) : RecyclerView.ViewHolder(view), View.OnClickListener {
    // Stays null until bind runs, so a tap before binding does nothing.
    private var mItem: SectionElementBanner? = null
    private var url: String? = null

    init {
        itemView.setOnClickListener(this)
    }

    fun bind(bannerElement: SectionElementBanner){
        mItem = bannerElement

        itemView.findViewById<CampaignListImageView>(R.id.image_view).loadImage(bannerElement.image)
        url = bannerElement.url
        // The description joins a type tag and the URL, so a URL of x gives BANNER;x.
        itemView.contentDescription = "BANNER;$url"
    }

    override fun onClick(v: View?) {
        mItem?.let { onClickBanner(it) }
    }

}
