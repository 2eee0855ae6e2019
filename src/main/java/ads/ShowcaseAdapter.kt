/*
 * Displays a showcase as a RecyclerView list of ShowcaseItem rows, each tagged with an AdSlot. The
 * AdSlot ordinal is the view type, so onCreateViewHolder picks a holder and layout per slot.
 * onBindViewHolder casts both the holder and the row's element back to the matching pair, and
 * throws InputMismatchException when the element does not fit. setItems replaces the whole list
 * through a DiffUtil pass. setNativeAd can arrive later and refreshes only the ADVERTISE rows.
 * Click and favourite callbacks are handed to the holders, while isPremium is queried again on
 * every campaign bind.
 */
package ads

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.showcase.ShowcaseDiffCallback
import app.showcase.adapter.BannerSliderViewHolder
import app.showcase.adapter.BannerViewHolder
import app.showcase.adapter.CampaignViewHolder
import app.showcase.adapter.NativeAdViewHolder
import app.showcase.adapter.TitleViewHolder
import com.google.android.gms.ads.formats.UnifiedNativeAd
import com.norsania.br.R
import com.norsania.norsania.model.campaign.SectionElementHeader
import com.norsania.norsania.ui.adapters.showcasefragment.ShowcaseItem
import com.norsania.remote.model.showcase.section.ShowcaseSectionElementBannerRemote
import com.norsania.remote.model.showcase.section.ShowcaseSectionElementCampaignRemote
import com.norsania.remote.model.showcase.section.ShowcaseSectionElementRemote
import com.norsania.remote.model.showcase.section.ShowcaseSectionElementSliderRemote
import base.ShowcaseBaseView
import java.util.InputMismatchException

class ShowcaseAdapter(
  private val baseView: ShowcaseBaseView,
  private val isPremium: () -> Boolean,
  private val onBannerClicked: (banner: ShowcaseSectionElementBannerRemote, slot: Int) -> Unit,
  private val onCampaignClicked: (
    campaign: ShowcaseSectionElementCampaignRemote, slot: Int
  ) -> Unit,
  private val onClickFavorite: (campaign: ShowcaseSectionElementCampaignRemote) -> Unit,
  private val isFavoriteBrand: (brandId: String) -> Boolean,
  private val isFavoriteBrandEnabled: () -> Boolean,
) :
  RecyclerView.Adapter<RecyclerView.ViewHolder>() {

  /**
   * The adapter's own copy of the rows. Only setItems replaces it, and every position-based
   * callback reads from it.
   */
  private val items = mutableListOf<ShowcaseItem>()

  /**
   * Stays null until setNativeAd is called. ADVERTISE rows bound before then stay without an ad.
   */
  private var nativeAd: UnifiedNativeAd? = null

  fun setNativeAd(ad: UnifiedNativeAd) {
    nativeAd = ad
    // Rebinds each ADVERTISE row so that a row already on screen before the ad loaded picks it up.
    items.forEachIndexed { index, item -> if (item.type == AdSlot.ADVERTISE) notifyItemChanged(index) }
  }

  fun setItems(items: List<ShowcaseItem>) {
    // The diff must be computed against the old contents before they are cleared. Dispatching
    // after the swap means the RecyclerView reads the new list when it calls back for positions.
    val result = DiffUtil.calculateDiff(ShowcaseDiffCallback(this.items, items))

    this.items.clear()
    this.items.addAll(items)

    result.dispatchUpdatesTo(this)
  }

  override fun getItemCount(): Int = items.size

  /**
   * The ordinal is turned back into an AdSlot through AdSlot.entries in both onCreateViewHolder
   * and onBindViewHolder, so all three rely on the same enum order.
   */
  override fun getItemViewType(position: Int): Int = items[position].type.ordinal

  override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
    val item = items[position]

    when (AdSlot.entries[getItemViewType(position)]) {
      AdSlot.CAMPAIGN -> bindCampaign(
        holder as CampaignViewHolder,
        item.element,
        item.relativePosition
      )

      // BANNER and BANNER_FULL_WIDE bind the same way. As distinct view types they are still
      // recycled from separate pools.
      AdSlot.BANNER -> bindBanner(holder as BannerViewHolder, item.element, item.relativePosition)
      AdSlot.BANNER_FULL_WIDE -> bindBanner(
        holder as BannerViewHolder,
        item.element,
        item.relativePosition
      )

      AdSlot.BANNER_SLIDER -> bindBannerSlider(
        holder as BannerSliderViewHolder,
        item.element
      )

      AdSlot.HEADER -> bindHeader(holder as TitleViewHolder, item.element)
      AdSlot.ADVERTISE -> bindAdvertise(holder as NativeAdViewHolder)
    }
  }

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
    val layoutInflater = LayoutInflater.from(parent.context)

    return when (AdSlot.entries[viewType]) {
      AdSlot.CAMPAIGN -> CampaignViewHolder(
        layoutInflater.inflate(
          R.layout.showcase_campain_view, parent, false
        ), onCampaignClicked, onClickFavorite, isFavoriteBrandEnabled, isFavoriteBrand
      )

      AdSlot.BANNER, AdSlot.BANNER_FULL_WIDE -> BannerViewHolder(
        layoutInflater.inflate(R.layout.showcase_banner_view, parent, false), onBannerClicked
      )

      // The slider holder is built from the context without an inflated layout and also receives
      // baseView.
      AdSlot.BANNER_SLIDER -> BannerSliderViewHolder(
        layoutInflater.context, baseView, onBannerClicked
      )

      AdSlot.HEADER -> TitleViewHolder(
        layoutInflater.inflate(R.layout.showcase_header_view, parent, false)
      )

      AdSlot.ADVERTISE -> NativeAdViewHolder(
        layoutInflater.inflate(
          R.layout.showcase_advertise_view, parent, false
        )
      )

    }
  }

  /**
   * The position is the row's relativePosition and is reported on clicks as the slot. The mapper
   * sets it to the element's index within its section.
   */
  private fun bindCampaign(
    holder: CampaignViewHolder,
    item: ShowcaseSectionElementRemote,
    position: Int
  ) {
    (item as? ShowcaseSectionElementCampaignRemote)?.let {
      // An active campaign binds as open (isNext: no mask); the isFavoriteBrand lambda only
      // reaches the holder constructor.
      holder.bind(
        it, isPremium = isPremium(), it.isCampaignActive, position
      )
    }
      ?: throw InputMismatchException("SectionElementCampaign was expected to be bound, however ${item.javaClass.canonicalName} was found")
  }

  private fun bindBanner(
    holder: BannerViewHolder,
    item: ShowcaseSectionElementRemote,
    position: Int
  ) {
    (item as? ShowcaseSectionElementBannerRemote)?.let {
      holder.bind(it, position)
    } ?: throw InputMismatchException("SectionElementBanner was expected to be bound, however ${item.javaClass.canonicalName} was found")
  }

  private fun bindBannerSlider(holder: BannerSliderViewHolder, item: ShowcaseSectionElementRemote) {
    (item as? ShowcaseSectionElementSliderRemote)?.let {
      holder.bind(it)
    } ?: throw InputMismatchException("SectionElementSlider was expected to be bound, however ${item.javaClass.canonicalName} was found")
  }

  private fun bindHeader(holder: TitleViewHolder, item: ShowcaseSectionElementRemote) {
    (item as? SectionElementHeader)?.let {
      holder.bindTitle(it.title)
    } ?: throw InputMismatchException("String was expected to be bound, however ${item.javaClass.canonicalName} was found")
  }

  /**
   * Does nothing while no ad is loaded, which leaves the holder unbound.
   */
  private fun bindAdvertise(holder: NativeAdViewHolder) {
    nativeAd?.let {
      holder.bindAd(it)
    }
  }
}
