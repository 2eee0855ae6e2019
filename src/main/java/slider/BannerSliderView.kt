package slider

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewpager.widget.ViewPager
import ads.SliderPagerAdapter
import base.BaseView
import com.norsania.br.R
import com.norsania.norsania.ui.widget.InfiniteViewPager
import com.norsania.remote.model.showcase.section.ShowcaseSectionElementBannerRemote
import com.norsania.remote.model.showcase.section.ShowcaseSectionElementSliderRemote

/**
 * The showcase's banner carousel: the slider's banners in an infinite pager (ads.SliderPagerAdapter,
 * laid out for the base view's device mode), one bullet per banner, advancing every
 * [ANIM_VIEWPAGER_DELAY] ms while it holds more than one banner.
 */
class BannerSliderView(
    context: Context,
    private val baseView: BaseView,
) : ConstraintLayout(context) {

    private val pager: InfiniteViewPager
    private val indicator: LinearLayout
    private val advance = Runnable { showNext() }

    init {
        layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        LayoutInflater.from(context).inflate(R.layout.view_banner_slider, this)
        pager = findViewById(R.id.banner_slider_viewPager)
        indicator = findViewById(R.id.banner_slider_indicator)
        pager.setOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) = selectBullet(pager.relativeCurrentItem)

            override fun onPageScrollStateChanged(state: Int) {
                // A swipe restarts the wait, so the next step does not follow right after it
                if (state == ViewPager.SCROLL_STATE_IDLE) scheduleNext()
            }
        })
    }

    fun bind(
        slider: ShowcaseSectionElementSliderRemote,
        onBannerClicked: (ShowcaseSectionElementBannerRemote, Int) -> Unit,
    ) {
        pager.setInfiniteAdapter(SliderPagerAdapter(slider, baseView.isMobileMode(), onBannerClicked), 0)
        indicator.removeAllViews()
        // No bullets and no auto-scroll for a single banner
        if (slider.listBanners.size > 1) {
            slider.listBanners.indices.forEach { indicator.addView(ImageView(context)) }
            selectBullet(0)
        }
        scheduleNext()
    }

    private fun selectBullet(selected: Int) {
        for (i in 0 until indicator.childCount) {
            (indicator.getChildAt(i) as ImageView).setImageResource(if (i == selected) R.drawable.bullet_on else R.drawable.bullet_off)
        }
    }

    private fun scheduleNext() {
        removeCallbacks(advance)
        if (indicator.childCount > 1) postDelayed(advance, ANIM_VIEWPAGER_DELAY)
    }

    private fun showNext() {
        pager.setCurrentItem(pager.currentItem + 1, true)
        scheduleNext()
    }

    override fun onDetachedFromWindow() {
        removeCallbacks(advance)
        super.onDetachedFromWindow()
    }

    companion object {
        const val ANIM_VIEWPAGER_DELAY = 6000L
    }
}
