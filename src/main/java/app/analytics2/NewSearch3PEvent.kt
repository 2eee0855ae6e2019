package app.analytics2

import com.norsania.core.model.enums.BusinessType

class NewSearch3PEvent(private val businessType: BusinessType): AnalyticsEvent(
    category = "engagement",
    action = "popup",
    label = "new_search_3p",
    type = "click"
) {
    /**
     * The business type is not passed to the superclass constructor, so this override is the only
     * place the constructor value is reported.
     */
    override fun getBusinessType(): BusinessType = businessType

    /**
     * Two events are equal when their business types match, because the category, action, label
     * and type are fixed for every instance.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is NewSearch3PEvent) return false

        return businessType == other.businessType
    }

    override fun hashCode(): Int {
        return businessType.hashCode()
    }

    override fun toString(): String {
        return "NewSearch3PEvent(businessType=$businessType)"
    }


}
