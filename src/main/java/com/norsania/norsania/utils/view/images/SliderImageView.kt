/*
 * Image view that takes its side ratio from its slot type, then loads a URL through the parent's
 * ratio-aware loadImage. setSlotType only stores the type. The ratio is resolved when loadSlider
 * runs, so the slot type must be set before loading for it to apply.
 */
package com.norsania.norsania.utils.view.images

import android.content.Context
import android.util.AttributeSet

import com.norsania.br.R

import views.ViewFractions

class SliderImageView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet?, defStyleAttr: Int = 0
) : RatioImageView(context, attrs, defStyleAttr) {

    /**
     * Stays null until setSlotType is called, which makes getSelectedRatio use its fallback.
     */
    private var slotType: String? = null

    /**
     * The ratio is looked up again on every call, so changing the slot type affects only the next
     * load.
     */
    fun loadSlider(url: String) {
        super.loadImage(url, ratio = getSelectedRatio())
    }

    fun setSlotType(slotType: String?) {
        this.slotType = slotType
    }

    /**
     * Unknown or null slot types fall back to the mobile portrait ratio.
     */
    fun getSelectedRatio(): Float {
        // Each string is matched exactly, so a type in another letter case gets the fallback
        // ratio. Several slot types share the same fraction resource.
        return when (slotType) {
            "MOBILE_PORTRAIT" -> ViewFractions.getFraction(
                this,
                R.fraction.slider_mobile_portrait_ratio
            )
            "MOBILE_PORTRAIT_SLOT" -> ViewFractions.getFraction(
                this,
                R.fraction.slider_mobile_portrait_slot_ratio
            )
            "TABLET_LANDSCAPE_SLOT" -> ViewFractions.getFraction(
                this,
                R.fraction.slider_tablet_landscape_slot_ratio
            )
            "TABLET_PORTRAIT_SLOT" -> ViewFractions.getFraction(
                this,
                R.fraction.slider_tablet_landscape_slot_ratio
            )
            "TABLET_PORTRAIT" -> ViewFractions.getFraction(
                this,
                R.fraction.slider_mobile_portrait_ratio
            )
            "TABLET_LANDSCAPE" -> ViewFractions.getFraction(
                this,
                R.fraction.slider_mobile_portrait_ratio
            )
            else -> ViewFractions.getFraction(this, R.fraction.slider_mobile_portrait_ratio)
        }
    }

    companion object

}
