/*
 * Converts catalog filter responses from the remote model into app filter types, turns filters
 * into query-parameter maps, and turns such maps back into filters. toFilterResults sends each
 * remote filter subtype to its own mapper, which builds a TextFilter and passes the parent's id,
 * key, name and dynamic flag down to every TextFilterValue it creates. toQueryParams flattens
 * TextFilters into one comma-joined string per key, and toFilterOptions splits such a map back
 * into one-element sets of selected TextFilters. The class holds no state, and any id it has to
 * invent is a fresh random UUID, so the same input mapped twice gets different ids.
 */
package app.catalog.mapper

import app.filter.BaseFilter
import app.filter.FilterResults
import app.filter.SelectedFilter
import app.filter.TextFilter
import app.filter.TextFilterValue
import com.norsania.remote.model.catalog.FilterRemote
import com.norsania.remote.model.catalog.FilterResultsRemote
import com.norsania.remote.model.catalog.FilterTypeRemote
import com.norsania.remote.model.catalog.FilterValueRemote
import com.norsania.remote.model.catalog.SelectedFilterRemote
import java.util.Locale
import java.util.UUID

class FilterMapper internal constructor() {
    /**
     * Null selectedFilters or filters lists become empty lists, and null entries inside filters
     * are dropped before mapping.
     */
    fun toFilterResults(from: FilterResultsRemote) = FilterResults(
        term = from.term,
        selectedFilters = from.selectedFilters.orEmpty().map(::mapSelectedFilter),
        filters = from.filters.orEmpty().filterNotNull().map {
            // The when has no else branch, so every FilterRemote subtype needs a branch here. All
            // three subtypes produce a TextFilter.
            when (it) {
                is FilterRemote.TextFilterRemote -> mapTextFilter(it)
                is FilterRemote.PriceChipFilterRemote -> mapPriceChipFilter(it)
                is FilterRemote.DynamicFilterRemote -> mapDynamicFilter(it)
            }
        }
    )

    private fun mapPriceChipFilter(filter: FilterRemote.PriceChipFilterRemote): TextFilter {
        // A missing id gets a random UUID. The same value is reused as parentId for every element,
        // so children still point at their parent.
        val filterId = filter.id ?: UUID.randomUUID().toString()
        return TextFilter(
            id = filterId,
            name = filter.name,
            key = filter.key,
            isDisabled = filter.disabled,
            isMultiple = filter.multiple,
            isDynamic = filter.type == FilterTypeRemote.DYNAMIC,
            elements = filter.values.map { mapPriceChipValue(isDynamic = filter.type == FilterTypeRemote.DYNAMIC, parentId = filterId, parentKey = filter.key, parentName = filter.name, from = it) }
        )
    }

    private fun mapSelectedFilter(from: SelectedFilterRemote) = SelectedFilter(
        name = from.name,
        value = from.value,
        disabled = from.disabled
    )

    private fun mapTextFilter(filter: FilterRemote.TextFilterRemote): TextFilter {
        val filterId = filter.id ?: UUID.randomUUID().toString()
        return TextFilter(
            id = filterId,
            name = filter.name,
            key = filter.key,
            isDisabled = filter.disabled,
            isMultiple = filter.multiple,
            isDynamic = filter.type == FilterTypeRemote.DYNAMIC,
            elements = filter.values.map { mapTextValue(isDynamic = filter.type == FilterTypeRemote.DYNAMIC, parentId = filterId, parentKey = filter.key, parentName = filter.name, from = it) }
        )
    }

    /**
     * The filter is always marked dynamic here, but each element's isParentDynamic still follows
     * filter.type == DYNAMIC, so the two flags can differ.
     */
    private fun mapDynamicFilter(filter: FilterRemote.DynamicFilterRemote) =
        (filter.id ?: UUID.randomUUID().toString()).let { id ->
             TextFilter(
                id = id,
                name = filter.name,
                key = filter.key,
                isDisabled = filter.disabled,
                isMultiple = filter.multiple,
                isDynamic = true,
                elements = filter.values.map { mapTextValue(isDynamic = filter.type == FilterTypeRemote.DYNAMIC, parentId = id, parentKey = filter.key, parentName = filter.name, from = it) }
            )
        }

    private fun mapTextValue(isDynamic: Boolean, parentId: String, parentKey: String, parentName: String, from: FilterValueRemote.TextFilterValueRemote) = TextFilterValue(
        parentId = parentId,
        isParentDynamic = isDynamic,
        parentKey = parentKey,
        parentName = parentName,
        name = from.name,
        value = from.value,
        quantity = from.quantity,
        selected = from.selected
    )

    /**
     * Price chip values carry no count, so quantity is fixed at 0.
     */
    private fun mapPriceChipValue(isDynamic: Boolean, parentId: String, parentKey: String, parentName: String, from: FilterValueRemote.PriceChipFilterValueRemote) = TextFilterValue(
        parentId = parentId,
        isParentDynamic = isDynamic,
        parentKey = parentKey,
        parentName = parentName,
        name = from.name,
        value = from.value,
        quantity = 0,
        selected = from.selected
    )

    /**
     * Only TextFilter entries are read; other BaseFilter types are skipped. Every element's value
     * is joined, whether or not it is selected. For example, two filters with key "brand" and
     * values [x, y] then [z] give "brand" -> "x,y,z". A key whose filters have no elements ends up
     * mapped to "".
     */
    fun toQueryParams(filters: List<BaseFilter>): Map<String, String> {
        val params = mutableMapOf<String, String>()
        filters.forEach { filter ->
            if (filter is TextFilter) {
                val key = filter.key
                params.putIfAbsent(key, "")
                // Values of filters sharing the same key are joined with commas
                if (params[key].isNullOrEmpty()) {
                    // The stored value is empty at this point, so this writes just the joined
                    // values with no leading comma.
                    params[key] = "${params[key]}${filter.elements.joinToString(",") { it.value }}"
                } else if (params[key]?.isNotEmpty() == true) {
                    // A filter that comes after a non-empty value but has no elements appends a
                    // lone comma, so "x,y" becomes "x,y,".
                    params[key] = "${params[key]},${filter.elements.joinToString(",") { it.value }}"
                }
            }
        }
        return params
    }

    /**
     * Campaign keys and empty values are dropped first. Each remaining value is split on commas
     * with any spaces around them, so "red , blue" gives the values red and blue, and "red," gives
     * red plus an empty value. Every value comes back selected, and each key maps to a set holding
     * a single TextFilter.
     */
    fun toFilterOptions(from: Map<String, String>): Map<String, Set<BaseFilter>> {
        val excludedKeys = listOf(K_CAMPAIGN_ID, K_CAMPAIGN_NAME)
        val values = from
            .filterKeys { it !in excludedKeys }
            .filterValues { it.isNotEmpty() }
        return values.mapValues { entry ->
            TextFilter(
                id = UUID.randomUUID().toString(),
                name = "",
                key = entry.key,
                isDisabled = false,
                isMultiple = false,
                isDynamic = false,
                elements = entry.value.split(" *, *".toRegex()).mapIndexed { _, v ->
                    val selected = true
                    // Each element gets its own random parentId rather than the filter's id. The
                    // display name upper-cases only the first character using the default locale,
                    // so "red" becomes "Red" while value stays "red".
                    TextFilterValue(
                        parentId = UUID.randomUUID().toString(),
                        isParentDynamic = false,
                        parentKey = entry.key,
                        parentName = "",
                        name = v.replaceFirstChar { if (it.isLowerCase()) it.titlecase(Locale.getDefault()) else it.toString() },
                        value = v,
                        quantity = 0,
                        selected = selected
                    )
                }
            )
        }.mapValues { filters -> filters.value.let { setOf(it) } }
    }

    companion object {
        /**
         * Keys listed here are never turned into filter options by toFilterOptions.
         */
        private const val K_CAMPAIGN_ID = "campaignId"
        private const val K_CAMPAIGN_NAME = "campaignName"
    }
}
