package com.norsania.norsania.ui.campaign

/**
 * View model for [CampaignErrorFragment]
 */
data class CampaignErrorVM(
        val actionBarTitle: String,
        val title: String,
        val description: String,
        val idImage: Int?,
        val buttonText: String,
        val carouselTitle: String,
        val carouselItems: List<CarouselItemVM> = emptyList(),
)
