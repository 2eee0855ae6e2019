/*
 * Inflates the campaign header layout into itself and looks up its child views once in init.
 * Setters then fill in the image, the detail text and the delivery texts, or hide parts of the
 * header. The click listener passed at construction goes to the share icon only while showShared
 * is in effect; hideShared removes it again.
 */
package com.norsania.norsania.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import com.norsania.norsania.R
import com.norsania.norsania.utils.view.extensions.gone
import com.norsania.norsania.utils.view.extensions.visible
import com.norsania.norsania.utils.view.images.CampaignImageView

open class CampaignHeader @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0, onClickListener: View.OnClickListener?) : LinearLayout(context, attrs, defStyleAttr) {

	/**
	 * Given at construction and not changed; only showShared and hideShared attach it to or remove
	 * it from the share icon.
	 */
	private val onClick: View.OnClickListener? = onClickListener

	private val vgCampaignDetail: ViewGroup
	/**
	 * Internal so a subclass can change how the image scales, as CatalogHeader does.
	 */
	internal var campaignImageView: CampaignImageView
	private val tvCampaignDetail: TextView
    private val tvDelivery1: TextView
	private val tvDelivery2: TextView
	private val ivShareCampaign: ImageView
	private val estimatedDeliveryLayout: RelativeLayout
    

	init {
		View.inflate(context, R.layout.header_campaign, this)
		vgCampaignDetail = findViewById(R.id.campaign_detail)
		campaignImageView = findViewById(R.id.viewimagecampaign)
		tvCampaignDetail = findViewById(R.id.textView_campaign_detail)
		tvDelivery1 = findViewById(R.id.textview_delivery_claim_1)
		tvDelivery2 = findViewById(R.id.textview_delivery_claim_2)
		ivShareCampaign = findViewById(R.id.iv_share_campaign)
		estimatedDeliveryLayout = findViewById(R.id.estimated_delivery_layout)
	}

	fun setCampaignImage(url: String) {
		campaignImageView.loadImagePortrait(url)
	}

	fun setDeliveryTimeText(text: String) {
		tvDelivery2.text = text
	}

	fun setCampaignDetailText(text: String) {
		tvCampaignDetail.text = text
	}

	/**
	 * Hides the first delivery line and puts the text in the second line.
	 */
	fun setDeliveryAlternativeText(text: String) {
        tvDelivery1.visibility = View.GONE
        tvDelivery2.text = text
	}

	fun showShared() {
		ivShareCampaign.setOnClickListener(onClick)
		ivShareCampaign.visibility = View.VISIBLE
	}

	/**
	 * INVISIBLE keeps the icon's space in the layout, while setShareGone uses GONE and frees it.
	 */
	fun hideShared() {
		ivShareCampaign.setOnClickListener(null)
		ivShareCampaign.visibility = View.INVISIBLE
	}

	fun hideEstimated() {
		estimatedDeliveryLayout.visibility = View.GONE
	}

	/**
	 * True shows the detail text; false removes it from the layout.
	 */
	fun setTextVisibility(visibility: Boolean) {
		if (visibility) {
			tvCampaignDetail.visible()
		} else {
			tvCampaignDetail.gone()
		}
	}

    fun setDeliveryGone() {
        tvDelivery1.visibility = View.GONE
        tvDelivery2.visibility = View.GONE
    }

    fun setShareGone() {
        ivShareCampaign.visibility = View.GONE
    }

    /**
     * Hides the whole detail group, not only its text view.
     */
    fun setCampaignDetailGone() {
        vgCampaignDetail.visibility = View.GONE
    }
    
}
