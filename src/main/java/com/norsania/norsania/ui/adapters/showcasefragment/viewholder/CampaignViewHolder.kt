/*
 * Renders one campaign row whose look depends on the opened flag. Open rows hide the mask and show
 * the end date; closed rows show the mask with a start date, and a premium icon and date when the
 * account is premium. The date builders read the stored element, so bind sets mItem before calling
 * them. Tapping the image passes the stored campaign to the callback.
 */
package com.norsania.norsania.ui.adapters.showcasefragment.viewholder

import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.norsania.norsania.R
import com.norsania.norsania.model.campaign.SectionElementCampaign
import com.norsania.norsania.model.domain.DomainData
import com.norsania.norsania.model.myaccount.MyaccountData
import com.norsania.norsania.utils.Utils
import com.norsania.norsania.utils.view.extensions.gone
import com.norsania.norsania.utils.view.extensions.setLeftDrawable
import com.norsania.norsania.utils.view.extensions.visible
import com.norsania.norsania.utils.view.images.CampaignListImageView

import java.util.Calendar

class CampaignViewHolder(view: View, private val onClickCampaign: (SectionElementCampaign) -> Unit = {}) : RecyclerView.ViewHolder(view), View.OnClickListener {
    private var mItem: SectionElementCampaign? = null
    private var mOpened : Boolean = true

    init {
        // Only the image view listens for taps, so touches elsewhere in the row do not reach the
        // callback.
        itemView.findViewById<CampaignListImageView>(R.id.image_view).setOnClickListener(this)
        // Runs once per holder creation, not on each bind.
        DomainData.Instance.refreshLocale(itemView.context)
    }

    fun bind(campaignElement: SectionElementCampaign, opened: Boolean){
        mItem = campaignElement
        mOpened = opened
        if (mOpened) {
            itemView.findViewById<View>(R.id.campaign_maskNextView).gone()
            itemView.findViewById<TextView>(R.id.campaign_text).text = buildEndDateString()
            itemView.findViewById<TextView>(R.id.campaign_text).setLeftDrawable(R.drawable.imagen_tiempo_2)
        } else {
            itemView.findViewById<View>(R.id.campaign_maskNextView).visible()
            // Premium accounts get the premium icon and premium start date; others get the clock
            // icon and the regular start date.
            val drawable = if (isPremium())
                R.drawable.icon_premium
            else
                R.drawable.imagen_tiempo_2
            itemView.findViewById<TextView>(R.id.campaign_text).setLeftDrawable(drawable)
            itemView.findViewById<TextView>(R.id.campaign_text).text = if(isPremium()) buildStartDatePremium() else buildStartDateString()
        }

        // The image path is appended to the domain URL with -today swapped for -open, so
        // x-today.jpg loads x-open.jpg.
        itemView.findViewById<CampaignListImageView>(R.id.image_view).loadImage(DomainData.Instance.url + mItem?.image?.replace("-today", "-open"))
        itemView.contentDescription = "CAMPAIGN;${mItem?.pk}"
    }

    override fun onClick(v: View?) {
        mItem?.let { onClickCampaign(it) }
    }

    private fun buildStartDateString() : String {
        var result = ""
        mItem?.let {
            // A zero or negative start timestamp leaves the label empty.
            if (it.startDateTimestamp > 0) {
                val date = Utils.getCalendarFromTimestamp(mItem!!.startDateTimestamp)
                result = Utils.getFullDateFormat(itemView.context, date)
            }
        }
        return result
    }

    private fun buildStartDatePremium() : String {
        var result = ""
        mItem?.let {
            if (it.startDatePremiumTimestamp > 0) {
                val date = Utils.getCalendarFromTimestamp(mItem!!.startDatePremiumTimestamp)
                result = Utils.getFullDateFormat(itemView.context, date)
            }
        }
        return result
    }

    private fun buildEndDateString() : String {
        var result = ""
        mItem?.let {
            // The end date is formatted only when the start timestamp is positive; otherwise the
            // label stays empty.
            if (it.startDateTimestamp > 0) {
                val date = Utils.getCalendarFromTimestamp(mItem!!.endDateTimestamp)

                result = if (endsAtMidnight(date)) {
                    Utils.getShortEndDateFormat(itemView.context, date)
                } else {
                    Utils.getFullEndDateFormat(itemView.context, date)
                }
            }
        }
        return result

    }

    // True only at 23:59, whatever the seconds, so an end at 23:59 gets the short format and one
    // at 18:00 the full format.
    private fun endsAtMidnight(date: Calendar): Boolean {
        return date[Calendar.HOUR_OF_DAY] == 23 && date[Calendar.MINUTE] == 59
    }

    private fun isPremium(): Boolean {
        return MyaccountData.sharedInstance().isPremium
    }

}
