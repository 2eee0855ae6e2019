/*
 * Callbacks for carousel item taps and bottom-button taps on the campaign error screen.
 */
package com.norsania.norsania.presentation.campaign

import com.norsania.norsania.ui.campaign.CarouselItemVM

interface CampaignErrorViewModel {

    fun onCarouselItemClicked(item: CarouselItemVM)
    fun onBottomButtonClicked()
}
