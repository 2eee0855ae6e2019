/*
 * Turns a list of ShowcaseSectionItem entries into RecyclerView cells, where each item's numeric
 * type picks both the ViewHolder built in onCreateViewHolder and the bind helper used in
 * onBindViewHolder. Each bind helper checks that the element's class matches what the type
 * promises and throws InputMismatchException otherwise, so an item's type and element must always
 * be set together. Subclasses supply the banner and campaign click handlers, which reach the
 * holders as function references. futureReleasesIndex splits campaign cells by position into
 * opened and not opened.
 */
package com.norsania.norsania.ui.adapters.showcasefragment

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.norsania.norsania.R
import com.norsania.norsania.extensions.isTablet
import com.norsania.norsania.model.campaign.SectionElement
import com.norsania.norsania.model.campaign.SectionElementBanner
import com.norsania.norsania.model.campaign.SectionElementCampaign
import com.norsania.norsania.model.campaign.SectionElementDribiaData
import com.norsania.norsania.model.campaign.SectionElementSlider
import com.norsania.norsania.model.campaign.SectionElementString
import com.norsania.norsania.ui.adapters.showcasefragment.viewholder.AdViewHolder
import com.norsania.norsania.ui.adapters.showcasefragment.viewholder.BannerSliderViewHolder
import com.norsania.norsania.ui.adapters.showcasefragment.viewholder.BannerViewHolder
import com.norsania.norsania.ui.adapters.showcasefragment.viewholder.CampaignViewHolder
import com.norsania.norsania.ui.adapters.showcasefragment.viewholder.DribiaDataViewHolder
import com.norsania.norsania.ui.adapters.showcasefragment.viewholder.HeaderViewHolder
import com.norsania.norsania.ui.escaparate.DribiaDataView

import java.util.InputMismatchException

internal abstract class ShowcaseCategoryAdapter @JvmOverloads constructor(
    private val items: MutableList<ShowcaseSectionItem>,
    hasAd: Boolean = false
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

  companion object {
    const val ANIM_VIEWPAGER_DELAY = 6000L
  }

  /**
   * Campaigns at positions below this value are bound as opened, so the default Int.MAX_VALUE
   * makes every campaign opened; with a value of 5, position 4 is opened and position 5 is not.
   */
  var futureReleasesIndex = Int.MAX_VALUE

  /**
   * The ad item is appended after everything already in the list, so it becomes the last cell; its
   * empty string element is never read, since no bind branch handles type 5.
   */
  init {
    // 5: ad cell
    if (hasAd) items.add(ShowcaseSectionItem(5L, SectionElementString("")))
  }

  /**
   * The stored Long type is narrowed to Int for RecyclerView and widened back in the when blocks
   * below.
   */
  override fun getItemViewType(position: Int) = items[position].type.toInt()

  override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
    val element = items[position].element
    // Types 4 and 6 bind identically; as distinct view types their holders are still recycled in
    // separate pools. Type 5 has no branch, so the ad holder gets no bind call.
    when (getItemViewType(position).toLong()) {
      3L -> bindCampaign(holder as CampaignViewHolder, element, position)
      4L -> bindBanner(holder as BannerViewHolder, element)
      6L -> bindBanner(holder as BannerViewHolder, element)
      2L -> bindBannerSlider(holder as BannerSliderViewHolder, element)
      1L -> bindHeader(holder as HeaderViewHolder, element)
      7L -> bindTopBrands(holder as DribiaDataViewHolder, element)
    }
  }

  /**
   * Each bind helper takes Any so that a mismatch between an item's type and its element class
   * surfaces as an exception naming the class found.
   */
  private fun bindTopBrands(dribiaDataViewHolder: DribiaDataViewHolder, topBrandsElement: Any) {
    if (topBrandsElement is SectionElementDribiaData){
      dribiaDataViewHolder.bind( topBrandsElement)
    } else {
      throw InputMismatchException("SectionElementTopBrands was expected to be bound, however ${topBrandsElement::class.java.canonicalName} was found")
    }
  }

  private fun bindHeader(headerViewHolder: HeaderViewHolder, header: Any) {
    if (header is SectionElementString) {
      headerViewHolder.bind(header.string)
    } else {
      throw InputMismatchException("String was expected to be bound, however ${header::class.java.canonicalName} was found")
    }
  }

  private fun bindBannerSlider(bannerSliderViewHolder: BannerSliderViewHolder, bannerSliderElement: Any) {
    if (bannerSliderElement is SectionElementSlider) {
      bannerSliderViewHolder.bind(bannerSliderElement)
    } else {
      throw InputMismatchException("SectionElementSlider was expected to be bound, however ${bannerSliderElement::class.java.canonicalName} was found")
    }
  }

  private fun bindBanner(bannerViewHolder: BannerViewHolder, bannerElement: Any) {
    if (bannerElement is SectionElementBanner) {
      bannerViewHolder.bind(bannerElement)
    } else {
      throw InputMismatchException("SectionElementBanner was expected to be bound, however ${bannerElement::class.java.canonicalName} was found")
    }
  }

  /**
   * Whether a campaign is opened depends only on its position, compared against
   * futureReleasesIndex.
   */
  private fun bindCampaign(campaignViewHolder: CampaignViewHolder, campaignElement: Any, position: Int) {
    if (campaignElement is SectionElementCampaign) {
      campaignViewHolder.bind(campaignElement, isCampaignOpened(position))
    } else {
      throw InputMismatchException("SectionElementCampaign was expected to be bound, however ${campaignElement::class.java.canonicalName} was found")
    }
  }

  /**
   * Any view type other than 1 to 7 throws IllegalArgumentException, so items must only ever carry
   * those types.
   */
  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
    val inflater = LayoutInflater.from(parent.context)
    // 1 header, 2 banner slider, 4/6 banner, 7 relevant brands, 3 campaign, 5 ad
    val viewHolder = when (viewType.toLong()) {
      1L -> HeaderViewHolder(inflater.inflate(R.layout.cell_escaparate_header, parent, false))
      // The slider, brands and ad holders build their views in code from the context, so parent is
      // not used for them.
      2L -> BannerSliderViewHolder(inflater.context)
      4L, 6L -> BannerViewHolder(
          inflater.inflate(R.layout.cell_escaparate_item_banner, parent, false),
          ::onBannerClicked)
      // The tablet flag is read from resources once, when each holder is created.
      7L -> DribiaDataViewHolder(DribiaDataView(inflater.context),
          inflater.context.resources.isTablet())
      3L -> CampaignViewHolder(
          inflater.inflate(R.layout.cell_escaparate_item_campaign, parent, false),
          ::onCampaignClicked)
      5L -> AdViewHolder(inflater.context)
      else -> throw IllegalArgumentException("Value doesn't correspond to a type of cell")
    }

    return viewHolder
  }

  override fun getItemCount() = items.size

  private fun isCampaignOpened(position: Int) = position < futureReleasesIndex

  /**
   * Reached through the function references handed to BannerViewHolder and CampaignViewHolder in
   * onCreateViewHolder.
   */
  abstract fun onBannerClicked(banner: SectionElementBanner)
  abstract fun onCampaignClicked(campaign: SectionElementCampaign)
}
