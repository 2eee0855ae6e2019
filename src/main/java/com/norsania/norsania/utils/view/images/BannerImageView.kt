package com.norsania.norsania.utils.view.images

import android.content.Context
import android.util.AttributeSet

import com.norsania.br.R

import views.ViewFractions

class BannerImageView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet?, defStyleAttr: Int = 0
) : RatioImageView(context, attrs, defStyleAttr) {

    /**
     * Read once when the view is built; every banner load reuses this ratio.
     */
    private val bannerRatio: Float = ViewFractions.getFraction(this, R.fraction.banner_ratio)

    fun loadBanner(url: String) {
        // Sets the ratio before the request starts, so the next measure pass already uses the
        // banner proportions.
        super.loadImage(url, ratio = bannerRatio)
    }

}
