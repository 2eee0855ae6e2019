/*
 * Turns a pre-opening campaign into the premium error state shown by CyvoTecFragment. The
 * description is built from the campaign start date, which is split into weekday, day of month and
 * hour by a calendar. Each product preview becomes a carousel item. mapError and mapHidePremium
 * produce the other two states the screen can receive.
 */
package com.norsania.norsania.ui.campaign.preview

import com.norsania.norsania.R
import com.norsania.norsania.domain.campaign.model.CampaignPreOpen
import com.norsania.norsania.domain.product.ProductPreOpen
import com.norsania.norsania.presentation.campaign.CampaignErrorState
import com.norsania.norsania.ui.campaign.CampaignErrorVM
import com.norsania.norsania.ui.campaign.CarouselItemVM
import com.norsania.norsania.ui.common.ResourcesProvider
import com.norsania.norsania.ui.common.date.HumanFormatterResources
import java.util.Calendar
import java.util.GregorianCalendar
import javax.inject.Inject

class CyvoTecMapper @Inject constructor(
        private val resourceProvider: ResourcesProvider,
        private val humanFormatter: HumanFormatterResources
) {

    fun map(campaign: CampaignPreOpen): CampaignErrorState {
        // A fresh calendar in the default time zone is set to the start date, and the fields below
        // are read from it. For example, a start on Friday the 14th at 18:00 local time gives
        // DAY_OF_WEEK 6 for getFullDayOfWeek, then 14 and 18.
        with(GregorianCalendar.getInstance()) {
            time = campaign.campaignData.startDate
            return CampaignErrorState.Data(CampaignErrorVM(
                    actionBarTitle = resourceProvider.getString(R.string.nocontent_premium_preopening),
                    title = resourceProvider.getString(R.string.nocontent_premium_title),
                    description = resourceProvider.getString(R.string.nocontent_premium_text,
                            humanFormatter.getFullDayOfWeek(get(Calendar.DAY_OF_WEEK)),
                            get(Calendar.DAY_OF_MONTH),
                            get(Calendar.HOUR_OF_DAY)
                    ),
                    idImage = R.drawable.premium_content,
                    buttonText = resourceProvider.getString(R.string.mypremium_cta),
                    carouselTitle = resourceProvider.getString(R.string.nocontent_premium_carousel_title),
                    carouselItems = campaign.products.map { mapProductPreview(it) }
            ))
        }
    }

    /**
     * Unlike the expired mapper, items here carry a title and both prices, keyed by the product
     * pk.
     */
    private fun mapProductPreview(productPreOpen: ProductPreOpen): CarouselItemVM {
        return CarouselItemVM(
                id = productPreOpen.pk,
                imageUrl = productPreOpen.url,
                title = productPreOpen.name,
                oldPrice = productPreOpen.pvp,
                price = productPreOpen.pvs
        )
    }

    /**
     * Same wrapping as the expired mapper, so the original throwable becomes the cause.
     */
    fun mapError(it: Throwable): CampaignErrorState {
        return CampaignErrorState.Error(Exception(it))
    }

    /**
     * Returns the shared HidePremium state object, which carries no content.
     */
    fun mapHidePremium(): CampaignErrorState {
        return CampaignErrorState.HidePremium
    }

}
