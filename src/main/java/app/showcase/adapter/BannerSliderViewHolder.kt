/*
 * Wraps a slider view as a RecyclerView row: the constructor builds or receives the slider view
 * and uses it as the item view, and bind hands each slider element and the shared banner click
 * callback to it.
 */
package app.showcase.adapter

import android.content.Context
import androidx.recyclerview.widget.RecyclerView
import base.BaseView
import com.norsania.remote.model.showcase.section.ShowcaseSectionElementBannerRemote
import com.norsania.remote.model.showcase.section.ShowcaseSectionElementSliderRemote
import slider.BannerSliderView

class BannerSliderViewHolder(
    context: Context,
    baseView: BaseView,
    private val onBannerClicked: (ShowcaseSectionElementBannerRemote, Int) -> Unit,
    private val bannerView: BannerSliderView = BannerSliderView(context, baseView),
) : RecyclerView.ViewHolder(bannerView) {

    fun bind(bannerSlider: ShowcaseSectionElementSliderRemote) {
        bannerView.bind(bannerSlider, onBannerClicked)
    }
}
