/*
 * Flattens a MosaicRemote into the ordered ShowcaseItem rows that the showcase adapter shows. Each
 * section contributes an optional header row, then one row per element, and a single advertise row
 * may close the list. Element rows get their AdSlot from the remote element type, and banners are
 * further split by slot count.
 */
package ads

import com.norsania.norsania.model.campaign.SectionElementHeader
import com.norsania.norsania.ui.adapters.showcasefragment.ShowcaseItem
import com.norsania.remote.model.showcase.section.MosaicRemote
import com.norsania.remote.model.showcase.section.ShowcaseSectionElementBannerRemote
import com.norsania.remote.model.showcase.section.ShowcaseSectionElementRemote
import com.norsania.remote.model.showcase.section.ShowcaseSectionElementSliderRemote
import com.norsania.remote.model.showcase.section.ShowcaseSectionElementTypeRemote
import com.norsania.remote.model.showcase.section.ShowcaseSectionRemote

class ShowcaseItemMapper {

  /**
   * Example: the first section is titled and has two elements, the second is untitled with one
   * element, and showAdvertise is true. The result is HEADER, two rows at relativePosition 0 and
   * 1, one row at 0, then ADVERTISE, five rows in all.
   */
  fun toShowcaseItems(sectionsList: MosaicRemote, showAdvertise: Boolean): List<ShowcaseItem> {
    val sections = sectionsList.sections
    val items = mutableListOf<ShowcaseItem>()

    sections.forEach { section ->
      createHeaderItem(section)?.let(items::add)
      items.addAll(getSectionItems(section))
    }

    createAdvertiseItem(showAdvertise)?.let(items::add)

    return items
  }

  private fun createAdvertiseItem(showAdvertise: Boolean): ShowcaseItem? =
    if (showAdvertise) {
      // The element only carries a BANNER type, because the adapter binds ADVERTISE rows from the
      // native ad and never reads it.
      ShowcaseItem(
        type = AdSlot.ADVERTISE,
        sectionTitle = "Google AdMob",
        relativePosition = -1,
        isActive = true,
        element = ShowcaseSectionElementRemote(type = ShowcaseSectionElementTypeRemote.BANNER)
      )
    } else {
      null
    }

  /**
   * A null or empty title yields no header row.
   */
  private fun createHeaderItem(it: ShowcaseSectionRemote) =
    (it.sectionTitle ?: "")
      .takeIf(String::isNotEmpty)
      ?.let { title ->
        ShowcaseItem(
          type = AdSlot.HEADER,
          sectionTitle = title,
          relativePosition = -1,
          element = SectionElementHeader(title)
        )
      }

  /**
   * Element indices restart at 0 for each section, and a null title is passed on as an empty
   * string.
   */
  private fun getSectionItems(section: ShowcaseSectionRemote): List<ShowcaseItem> =
    section.sectionElements
      .takeIf(List<ShowcaseSectionElementRemote>::isNotEmpty)
      ?.let { elements ->
        toItems(
          sectionTitle = section.sectionTitle ?: "",
          elements = elements
        )
      }
      ?: emptyList()

  private fun toItems(
    sectionTitle: String,
    elements: List<ShowcaseSectionElementRemote>
  ) = elements
    .mapIndexed { index, element ->
      val slotCount = getSlotCount(element)

      ShowcaseItem(
        type = element.type
          .toItemType(slotCount),
        sectionTitle = sectionTitle,
        relativePosition = index,
        element = element
      )
    }

  private fun ShowcaseSectionElementTypeRemote.toItemType(slotCount: Int) = when (this) {
    ShowcaseSectionElementTypeRemote.CAMPAIGN -> AdSlot.CAMPAIGN

    // Three or six slots mark a full-width banner. Any other count, including 0, keeps the plain
    // BANNER slot.
    ShowcaseSectionElementTypeRemote.BANNER ->
      if (slotCount == 3 || slotCount == 6) {
        AdSlot.BANNER_FULL_WIDE
      } else {
        AdSlot.BANNER
      }

    ShowcaseSectionElementTypeRemote.SLIDER -> AdSlot.BANNER_SLIDER
    ShowcaseSectionElementTypeRemote.TEXT -> AdSlot.HEADER
    else -> throw NoWhenBranchMatchedException()
  }

  private fun getSlotCount(element: ShowcaseSectionElementRemote): Int =
    when (element.type) {
      // Casts on the reported type, so an element typed BANNER must be a
      // ShowcaseSectionElementBannerRemote or this throws ClassCastException.
      ShowcaseSectionElementTypeRemote.BANNER -> (element as ShowcaseSectionElementBannerRemote).slots

      // A slider takes the slot count of its first banner, or 0 when it has no banners.
      ShowcaseSectionElementTypeRemote.SLIDER ->
        (element as ShowcaseSectionElementSliderRemote).listBanners.firstOrNull()?.slots
          ?: 0

      else -> 0
    }
}
