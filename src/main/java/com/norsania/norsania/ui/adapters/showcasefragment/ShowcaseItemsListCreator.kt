/*
 * Flattens a SectionsList into the ordered ShowcaseSectionItem list the showcase adapter renders,
 * adding a header item for each titled section and one item per typed element. create walks the
 * sections in order and records in futureReleasesIndex where the last section's elements begin.
 * Items build up across calls, because nothing clears mutableItems.
 */
package com.norsania.norsania.ui.adapters.showcasefragment

import com.norsania.norsania.model.campaign.Section
import com.norsania.norsania.model.campaign.SectionElement
import com.norsania.norsania.model.campaign.SectionElementBanner
import com.norsania.norsania.model.campaign.SectionElementSlider
import com.norsania.norsania.model.campaign.SectionElementString
import com.norsania.norsania.model.campaign.SectionElementType
import com.norsania.norsania.model.campaign.SectionsList

internal class ShowcaseItemsListCreator {

  private val mutableItems = mutableListOf<ShowcaseSectionItem>()
  val items: List<ShowcaseSectionItem>
    get() = mutableItems

  var futureReleasesIndex = Int.MAX_VALUE
    private set

  /**
   * Returns true when nothing has been added, such as when every section's element list is null or
   * empty.
   */
  fun create(sectionsList: SectionsList): Boolean {

    val sections = sectionsList.sections
    sections.forEachIndexed { index, section ->
      setupSection(section, index == sections.size - 1)
    }

    return mutableItems.isEmpty()
  }

  private fun setupSection(section: Section, isLastSection: Boolean) {
    val sectionElements = section.sectionElements
    // A section with null or empty elements adds nothing, not even its title.
    if (sectionElements?.isNotEmpty() == true) {
      val sectionTitle = section.sectionTitle ?: ""
      if (sectionTitle.isNotEmpty()) {
        mutableItems.add(ShowcaseSectionItem(1L,
            SectionElementString(string = sectionTitle)))
      }
      // Set after the header is added, so the last section's title sits just before the index:
      // with 10 earlier items and a title, the header lands at 10 and the index becomes 11. If the
      // last section adds nothing, the index stays Int.MAX_VALUE.
      if (isLastSection) futureReleasesIndex = mutableItems.size

      processElements(sectionElements)
    }
  }

  private fun processElements(elements: List<SectionElement>) {
    // Elements with a null type are skipped and produce no item.
    elements.forEach { element ->
      val type = element.type ?: return@forEach

      // View types: 1 header, 2 banner slider, 3 campaign, 4/6 banner, 7 relevant brands
      val viewType = when (type) {
        SectionElementType.BANNER -> {
          // A banner with 3 or 6 slots becomes type 6; any other count becomes type 4.
          when (getSlots(element)) {
            3, 6 -> 6L
            else -> 4L
          }
        }
        SectionElementType.CAMPAIGN -> 3L
        SectionElementType.SLIDER -> 2L
        SectionElementType.RELEVANT_BRANDS -> 7L
        SectionElementType.TEXT -> 1L
      }

      val item = ShowcaseSectionItem(viewType, element)
      mutableItems.add(item)
    }
  }

  private fun getSlots(element: SectionElement) = when (element.type) {
    SectionElementType.BANNER -> (element as SectionElementBanner).slots
    // For a slider, the count comes from its first banner.
    SectionElementType.SLIDER -> (element as SectionElementSlider).listBanners.first().slots
    else -> 0
  }

}
