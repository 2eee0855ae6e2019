/*
 * Reuses the campaign header with no share listener, crops the image to fill its view, and hides
 * the share icon, delivery lines and detail group in init.
 */
package com.norsania.norsania.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView

class CatalogHeader @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0) : CampaignHeader(context, attrs, defStyleAttr, null) {

    init {
        this.campaignImageView.scaleType = ImageView.ScaleType.CENTER_CROP
        setShareGone()
        setDeliveryGone()
        setCampaignDetailGone()
    }

}
