package com.norsania.norsania.ui.campaign

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * View model for an item of the carousel of [CampaignErrorFragment]
 */
@Parcelize
data class CarouselItemVM(
        val id: Int,
        val imageUrl: String,
        val title: String? = null,
        val description: String? = null,
        val oldPrice: String? = null,
        val discountText: String? = null,
        val price: String? = null,
) : Parcelable
