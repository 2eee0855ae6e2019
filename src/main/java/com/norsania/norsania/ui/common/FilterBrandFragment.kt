/*
 * Brand filter: options come from the legacy product data, and selections are read from and stored
 * in EscaparateData.Instance.selectedBrands.
 */
package com.norsania.norsania.ui.common

import com.norsania.norsania.model.EscaparateData
import com.norsania.norsania.model.products.ProductsDataLegacy

class FilterBrandFragment : FilterFragment() {

    override fun getFilterOptions(): List<String> {
        return ProductsDataLegacy.sharedInstance().productListFilterBrands
    }

    override fun getPreviousSelectedFilters(): MutableList<String> {
        return EscaparateData.Instance.selectedBrands
    }

    override fun applyFilters() {
        // Writes the current selection back as the new brand selection.
        EscaparateData.Instance.selectedBrands = getFilterSelection()
    }

    override fun getFilterType(): Long {
        return FilterFragment.BRAND
    }
}
