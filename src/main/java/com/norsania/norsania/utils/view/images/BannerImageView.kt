package com.norsania.norsania.utils.view.images

import android.content.Context
import android.util.AttributeSet
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.lifecycle.lifecycleScope
import dagger.hilt.android.EntryPointAccessors
import kotlinx.coroutines.launch
import result.Result2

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

    /**
     * Looks the banner id up in the app's banner source and loads the first banner's image; a
     * failed lookup, or no banner for the id, leaves the view as it is.
     */
    fun loadImageWithBannerId(bannerId: String) {
        val bannerSource = EntryPointAccessors
            .fromApplication(context.applicationContext, BannerImageEntryPoint::class.java)
            .bannerDataSource()
        findViewTreeLifecycleOwner()?.lifecycleScope?.launch {
            val result = bannerSource.getBanners(listOf(bannerId))
            if (result is Result2.Success) {
                result.value.firstOrNull()?.image?.let { loadBanner(it) }
            }
        }
    }

}
