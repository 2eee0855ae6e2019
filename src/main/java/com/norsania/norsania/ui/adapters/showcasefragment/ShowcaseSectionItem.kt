package com.norsania.norsania.ui.adapters.showcasefragment

import com.norsania.norsania.model.campaign.SectionElement

/**
 * A row of the older (escaparate) showcase list: its view type (1 header, 2 banner slider,
 * 3 campaign, 4/6 banner, 5 ad, 7 relevant brands) and the section element it shows. The older
 * code named it ShowcaseItem; that name is held by the newer showcase's row.
 */
data class ShowcaseSectionItem(val type: Long, val element: SectionElement)
