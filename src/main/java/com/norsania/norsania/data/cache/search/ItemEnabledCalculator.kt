/*
 * Returns true only while the provider's current time divided by 1000 is below the campaign's
 * start timestamp.
 */
package com.norsania.norsania.data.cache.search

import com.norsania.norsania.app.TimeProvider
import com.norsania.norsania.model.campaign.SectionElementCampaign

import javax.inject.Inject

internal class ItemEnabledCalculator @Inject constructor(
    private val timeProvider: TimeProvider
) {
    operator fun invoke(campaign: SectionElementCampaign): Boolean =
        timeProvider.now() / 1000 < campaign.startDateTimestamp
}
