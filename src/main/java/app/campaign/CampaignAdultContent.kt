package app.campaign

import com.norsania.remote.model.showcase.section.ShowcaseSectionElementCampaignRemote

/** A campaign for adults only: any positive campaign_adult flag, as the older model reads it. */
fun ShowcaseSectionElementCampaignRemote.isAdultContent(): Boolean = campaignAdult > 0
