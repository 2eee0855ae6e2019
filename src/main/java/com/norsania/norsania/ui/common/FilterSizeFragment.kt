/*
 * Size filter whose options come from marketplace or showcase data, chosen by a boolean argument.
 * Both sources share one stored selection, EscaparateData.Instance.selectedSizes.
 */
package com.norsania.norsania.ui.common

import android.os.Bundle
import com.norsania.norsania.R
import com.norsania.norsania.model.EscaparateData
import com.norsania.norsania.model.products.ProductsDataLegacy

/**
 * Sizes can come either from the marketplace data
 * or from the showcase data, depending on the arguments.
 */
class FilterSizeFragment : FilterFragment() {

    private var useMarketplaceData: Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Missing arguments or a missing key both mean showcase data.
        useMarketplaceData = arguments?.getBoolean(EXTRA_USE_MARKETPLACE_DATA, false) ?: false
    }

    override fun getFilterOptions(): List<String> {
        val productListFilterSizes = if (useMarketplaceData) {
            ProductsDataLegacy.sharedInstance().productListFilterSizes
        } else {
            EscaparateData.Instance.productListFilterSizes
        }
        // When the source has no sizes, a localized "all" entry is inserted into that same list,
        // so the source list itself gains the entry.
        if (productListFilterSizes.isEmpty()) {
            productListFilterSizes.add(0, getString(R.string.product_filter_size_all))
        }
        return productListFilterSizes
    }

    override fun getPreviousSelectedFilters(): MutableList<String> {
        return EscaparateData.Instance.selectedSizes
    }

    override fun applyFilters() {
        // Saves the selection as the shared size selection, whichever source supplied the options.
        EscaparateData.Instance.selectedSizes = getFilterSelection()
    }

    override fun getFilterType(): Long {
        return FilterFragment.SIZE
    }

    companion object {
        private const val EXTRA_USE_MARKETPLACE_DATA = "EXTRA_USE_MARKETPLACE_DATA"

        @JvmStatic
        fun newInstance(useMarketplaceData: Boolean): FilterSizeFragment {
            // The flag goes into the fragment arguments, which the framework restores when it
            // recreates the fragment, so onCreate reads it again.
            return FilterSizeFragment().apply {
                arguments = Bundle().also {
                    it.putBoolean(EXTRA_USE_MARKETPLACE_DATA, useMarketplaceData)
                }
            }
        }
    }
}
