/*
 * A view AnalyticsEvent with category "view_category_home" and subcategory "ShowCategoryHome",
 * always FLASH_SALES, labelled with the given section; the public categoryId is not passed to the
 * superclass.
 */
package app.analytics2

import com.norsania.core.model.enums.BusinessType

class ShowcaseScrollSection(private val section: String, val categoryId: Int): AnalyticsEvent(
    category = "view_category_home" ,
    subcategory =  "ShowCategoryHome",
    label = section,
    action = "view",
    businessType = BusinessType.FLASH_SALES
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ShowcaseScrollSection) return false

        if (section != other.section) return false
        // categoryId takes part in equality although AnalyticsEvent never receives it, so two
        // events with the same section label but different ids are unequal.
        if (categoryId != other.categoryId) return false

        return true
    }

    override fun hashCode(): Int {
        var result = section.hashCode()
        // Int.hashCode returns the value itself, so categoryId 7 adds 7 to 31 times the section's
        // hash.
        result = 31 * result + categoryId.hashCode()
        return result
    }

    override fun toString(): String {
        return "ShowcaseScrollSection(section=$section, categoryId=$categoryId)"
    }


}
