/*
 * Binds one banner element into a campaign card row: a card click reports the element and its
 * adapter position, the image loads with a crossfade, and the footer label appears only when there
 * is text.
 */
package app.showcase.adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.binding.CampaignCardBinding
import coil3.load
import coil3.request.crossfade
import com.norsania.br.R
import com.norsania.remote.model.showcase.section.ShowcaseSectionElementBannerRemote
import app.ui5.hide
import app.ui5.setStartDrawable
import app.ui5.show

class BannerViewHolder(
    view: View,
    private val onClickBanner: (bannerElement: ShowcaseSectionElementBannerRemote, position: Int) -> Unit,
) : RecyclerView.ViewHolder(view) {

    private val binding = CampaignCardBinding.bind(view)

    fun bind(bannerElement: ShowcaseSectionElementBannerRemote, position: Int) {
        // The listener is set again on every bind, so a recycled holder reports the element and
        // position it shows now.
        binding.root.setOnClickListener {
            onClickBanner(bannerElement, position)
        }

        binding.imageView.load(bannerElement.image) {
            crossfade(true)
        }

        // Null and empty footers both hide the label; otherwise show() is called because an
        // earlier bind may have hidden this view.
        when (bannerElement.footerText.isNullOrEmpty()) {
            true -> binding.campaignTextView.hide()
            false -> binding.campaignTextView.apply {
                show()
                setStartDrawable(R.drawable.ic_remaining_time)
                text = bannerElement.footerText
            }
        }
    }
}
