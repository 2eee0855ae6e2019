/*
 * Binds a campaign element into a card that can carry a favorite heart. bind sets the click
 * handler and accessibility text and loads the image, then picks a path. The next-campaign path
 * hides the mask and never shows the premium icon; the masked path shows the mask and passes
 * isPremium on. Both paths end in bindCampaign, which sets the label, start icon and heart from
 * business type, footer text and favorite state. The favorite lambdas are called on each bind, so
 * the heart follows their current answer.
 */
package app.showcase.adapter

import android.graphics.drawable.Drawable
import android.view.View
import androidx.appcompat.content.res.AppCompatResources
import androidx.recyclerview.widget.RecyclerView
import app.binding.CampaignFavoriteCardBinding
import app.di3.EndpointUrls
import com.norsania.br.R
import com.norsania.remote.model.showcase.section.BusinessTypeRemote
import com.norsania.remote.model.showcase.section.ShowcaseSectionElementCampaignRemote
import com.norsania.norsania.utils.view.extensions.gone
import com.norsania.norsania.utils.view.extensions.visible
import views.ViewFractions

/**
 * Base passed to EndpointUrls.backend; the result is prefixed to each campaign's relative image
 * path.
 */
private const val CDN_ADDRESS = "https://img.cdn.example"

class CampaignViewHolder(
    view: View,
    private val onClickCampaign: (campaignElement: ShowcaseSectionElementCampaignRemote, position: Int) -> Unit,
    private val onClickFavorite: (ShowcaseSectionElementCampaignRemote) -> Unit,
    private val isFavoriteBrandEnabled: () -> Boolean,
    private val isFavoriteBrand: (String) -> Boolean,
) : RecyclerView.ViewHolder(view) {

    private val binding = CampaignFavoriteCardBinding.bind(view)
    /**
     * Context of the item view, used to resolve the icon drawables.
     */
    private val context = view.context

    fun bind(
        campaignElement: ShowcaseSectionElementCampaignRemote,
        isPremium: Boolean,
        isNext: Boolean,
        position: Int,
    ) {
        // The campaign name doubles as the image's content description for accessibility.
        binding.imageView.contentDescription = campaignElement.name
        binding.imageView.setOnClickListener {
            onClickCampaign(campaignElement, position)
        }

        loadImage(campaignElement)
        // isNext selects the unmasked variant, where showPremiumIcon is fixed to false whatever
        // isPremium says.
        if (isNext) {
            bindNextCampaign(campaignElement)
        } else {
            bindMaskedCampaign(
                campaignElement,
                isPremium
            )
        }
    }

    private fun bindNextCampaign(campaignElement: ShowcaseSectionElementCampaignRemote) {
        binding.maskNextView.gone()
        bindCampaign(campaignElement, showPremiumIcon = false)
    }

    private fun bindMaskedCampaign(
        campaignElement: ShowcaseSectionElementCampaignRemote,
        isPremium: Boolean,
    ) {
        binding.maskNextView.visible()
        bindCampaign(campaignElement, isPremium)
    }

    private fun loadImage(campaignElement: ShowcaseSectionElementCampaignRemote) {
        // A null image path yields an empty string instead of a URL; the aspect ratio comes from
        // the campaign_list_ratio fraction resource.
        val url = campaignElement.image?.let {
            EndpointUrls.backend(CDN_ADDRESS) + it
        }.orEmpty()

        binding.imageView.loadImage(
            data = url,
            ratio = ViewFractions.getFraction(
                binding.imageView,
                R.fraction.campaign_list_ratio
            )
        )
    }

    private fun bindCampaign(
        campaignElement: ShowcaseSectionElementCampaignRemote,
        showPremiumIcon: Boolean
    ) {
        val businessType = campaignElement.getBusinessTypeEnum()
        // TORROTIA and UNKNOWN hide the label, start icon and heart; any other type shows all
        // three.
        when (businessType) {
            BusinessTypeRemote.TORROTIA,
            BusinessTypeRemote.UNKNOWN -> {
                binding.campaignTextView.gone()
                binding.startIconView.gone()
                binding.favoriteImageView.gone()
            }
            else -> {
                binding.campaignTextView.visible()
                binding.startIconView.visible()
                binding.favoriteImageView.visible()
            }
        }

        // The footer text then decides the label and start icon: a TORROTIA element with footer
        // text still shows both, while any element without footer text hides them. The icon is
        // premium when showPremiumIcon is true and remaining time otherwise.
        campaignElement.footerText.takeUnless { it.isNullOrEmpty() }?.let { footerText ->
            binding.campaignTextView.text = footerText
            binding.campaignTextView.visible()
            binding.startIconView.setImageDrawable(
                if (showPremiumIcon) premiumIcon() else remainingTimeIcon()
            )
            binding.startIconView.visible()
        } ?: run {
            binding.campaignTextView.gone()
            binding.startIconView.gone()
        }

        // brandId is turned into a String because the favorite lookup takes a String key.
        binding.favoriteImageView.setImageDrawable(favoriteIcon(campaignElement.brandId.toString()))
        binding.favoriteImageView.setOnClickListener {
            onClickFavorite(campaignElement)
        }
        // The heart's final visibility: shown only for FLASH_SALES elements marked favoritable, so
        // a favoritable element of another type keeps it gone. With the feature off the drawable
        // is null and a visible heart shows nothing.
        binding.favoriteImageView.visibility =
            if (BusinessTypeRemote.FLASH_SALES == businessType && campaignElement.isFavoritable) {
                View.VISIBLE
            } else {
                View.GONE
            }
    }

    private fun remainingTimeIcon(): Drawable? =
        AppCompatResources.getDrawable(context, R.drawable.ic_remaining_time)

    private fun premiumIcon(): Drawable? =
        AppCompatResources.getDrawable(context, R.drawable.ic_premium)

    /**
     * Returns null when the favorite feature is off; otherwise a filled heart for a favorite brand
     * and an empty heart for any other.
     */
    private fun favoriteIcon(brandIds: String) =
        if (isFavoriteBrandEnabled()) {
            if (isFavoriteBrand(brandIds)) {
                AppCompatResources.getDrawable(context, R.drawable.ic_favorite_filled_heart)
            } else {
                AppCompatResources.getDrawable(context, R.drawable.ic_favorite_empty_heart)
            }
        } else {
            null
        }
}
