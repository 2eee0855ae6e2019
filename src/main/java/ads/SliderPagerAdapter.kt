/*
 * Feeds a slider element's banners to an InfinitePagerAdapter, one page per banner. Each page
 * inflates an image switcher and sets the image's slot type from the banner's slot count. It then
 * sizes both the pager container and the image to the screen width times the image's selected
 * ratio before loading the picture. Clicks report the banner and its index to the callback.
 */
package ads

import android.content.res.Resources
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.ViewSwitcher
import androidx.constraintlayout.widget.ConstraintLayout
import app.binding.ImageViewSwitcherBinding
import app.ui.pager.InfinitePagerAdapter
import app.ui3.ViewUtils
import com.norsania.norsania.utils.view.images.RatioImageView
import com.norsania.norsania.utils.view.images.SliderImageView
import com.norsania.remote.model.showcase.section.ShowcaseSectionElementBannerRemote
import com.norsania.remote.model.showcase.section.ShowcaseSectionElementSliderRemote

class SliderPagerAdapter(
  private val itemSlider: ShowcaseSectionElementSliderRemote,
  private val isMobile: Boolean,
  private val onBannerClicked: (ShowcaseSectionElementBannerRemote, Int) -> Unit
) : InfinitePagerAdapter() {

  /**
   * createRealItem returns the root view itself, so reference identity is the match.
   */
  override fun isViewFromObject(view: View, any: Any): Boolean = view === any

  override fun destroyRealItem(container: ViewGroup, obj: Any) {
    container.removeView(obj as ViewSwitcher)
  }

  override fun getRealCount(): Int = itemSlider.listBanners.size

  override fun createRealItem(container: ViewGroup, position: Int): Any {
    val binding: ImageViewSwitcherBinding =
      ImageViewSwitcherBinding.inflate(LayoutInflater.from(container.context))

    // The position indexes straight into listBanners.
    val slots = itemSlider.listBanners[position].slots.toString()
    val imageUrl = itemSlider.listBanners[position].image
    // Uses the whole display width from system resources, not the container's width.
    val screenWidth = Resources.getSystem().displayMetrics.widthPixels.toFloat()

    with(binding.imageView) {
      setupImageView(this, slots)
    }

    // For a 1080 px wide screen and a ratio of 0.5, this gives 540 px for both the container and
    // the image.
    val containerHeight = screenWidth * binding.imageView.getSelectedRatio()
    setContainerHeight(container, containerHeight)
    setImageHeight(binding.imageView, containerHeight)

    binding.imageView.loadSlider(imageUrl)

    binding.root.setOnClickListener { view ->
      ViewUtils.disableTemporarily(view)
      val clickedBanner = itemSlider.listBanners[position]
      onBannerClicked(clickedBanner, position)

    }
    container.addView(binding.root, 0)
    return binding.root
  }

  private fun setupImageView(imageView: SliderImageView, slot: String) {

    imageView.setSlotType(getPortraitSlot(slot))

    imageView.scaleType = ImageView.ScaleType.CENTER_CROP
    imageView.adjustViewBounds = false
  }

  /**
   * Only a six-slot banner gets a device-specific portrait slot. Any other count, such as "3",
   * gives MOBILE_PORTRAIT even on tablets.
   */
  private fun getPortraitSlot(slot: String): String {
    if (isSixSlots(slot)) {
      return if (isMobile) {
        "MOBILE_PORTRAIT_SLOT"
      } else {
        "TABLET_PORTRAIT_SLOT"
      }
    }

    return "MOBILE_PORTRAIT"
  }

  private fun isSixSlots(slot: String) = "6" == slot

  private fun setContainerHeight(container: ViewGroup, containerHeight: Float) {
    // The container must carry ConstraintLayout.LayoutParams, or this cast throws
    // ClassCastException.
    val layoutContainer = container.layoutParams as ConstraintLayout.LayoutParams
    layoutContainer.height = containerHeight.toInt()
    container.layoutParams = layoutContainer
  }

  private fun setImageHeight(imageView: RatioImageView, imageHeight: Float) {
    // The image's parent must give it FrameLayout.LayoutParams, or this cast throws
    // ClassCastException.
    val layoutImage = imageView.layoutParams as FrameLayout.LayoutParams
    layoutImage.height = imageHeight.toInt()
    imageView.layoutParams = layoutImage
  }
}
