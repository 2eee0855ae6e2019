/*
 * Base fragment that lists filter options in a RecyclerView and tracks which are selected.
 * Subclasses supply the options, the earlier selection and a filter type, and decide in
 * applyFilters where the selection is stored. A host activity that implements
 * OnFilterOptionSelectedListener is told the selection and type when the view is created, on every
 * adapter change, and after restoreFilters.
 */
package com.norsania.norsania.ui.common

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.norsania.norsania.R
import com.norsania.norsania.ui.adapters.productlist.FilterOptionAdapter
import com.norsania.norsania.ui.base.BaseFragment
import com.norsania.norsania.ui.widget.recycler.DividerDecoration

abstract class FilterFragment : BaseFragment() {

    /**
     * Set in onViewCreated; calling restoreFilters before then throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var filterAdapter: FilterOptionAdapter
    private var filterOptions: List<String> = ArrayList()
    /**
     * Starts as the subclass's earlier selection and is replaced by each list the adapter reports.
     */
    private var filterOptionsSelected: MutableList<String> = ArrayList()
    private var onFilterOptionSelectedListener: OnFilterOptionSelectedListener? = null

    override fun onCreateView(inflater: LayoutInflater,
                              container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_filter,
                                           container,
                                           false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        filterOptions = getFilterOptions()
        filterOptionsSelected = getPreviousSelectedFilters()
        // Anonymous subclass keeps the adapter's latest selection here and forwards it, tagged
        // with this fragment's filter type.
        filterAdapter = object : FilterOptionAdapter(filterOptions, filterOptionsSelected) {
            override fun onFilterUpdated(selectedOptions: MutableList<String>) {
                filterOptionsSelected = selectedOptions
                onFilterOptionSelectedListener?.onFilterOptionSelected(selectedOptions, getFilterType())
            }
        }

        // Reports the initial selection at once, so the host knows the current state before any
        // tap.
        onFilterOptionSelectedListener?.onFilterOptionSelected(filterOptionsSelected, getFilterType())

        view.findViewById<RecyclerView>(R.id.filter_recyclerView)
            .addItemDecoration(DividerDecoration(context, 0))
        view.findViewById<RecyclerView>(R.id.filter_recyclerView)
            .adapter = filterAdapter
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The listener is set only if the host implements it; otherwise every notification is
        // skipped.
        if (context is OnFilterOptionSelectedListener) {
            onFilterOptionSelectedListener = context
        }
    }

    override fun onDetach() {
        super.onDetach()
        // Dropped so a detached host is no longer called.
        onFilterOptionSelectedListener = null
    }

    abstract fun applyFilters()

    protected abstract fun getFilterType(): Long

    protected abstract fun getFilterOptions(): List<String>

    protected abstract fun getPreviousSelectedFilters(): MutableList<String>

    @Retention(AnnotationRetention.SOURCE)
    annotation class FilterType

    fun interface OnFilterOptionSelectedListener {
        /**
         * Despite its name, size carries the selected options for any filter type.
         */
        fun onFilterOptionSelected(size: List<String>, @FilterType filterType: Long)
    }

    fun restoreFilters() {
        // clear() empties this list object in place, so any holder of the same list also sees it
        // empty.
        filterOptionsSelected.clear()
        filterAdapter.restoreFilters()
        onFilterOptionSelectedListener?.onFilterOptionSelected(filterOptionsSelected, getFilterType())
    }

    fun getFilterSelection(): List<String> {
        // Returns the live list itself, not a copy.
        return filterOptionsSelected
    }

    companion object {
        /**
         * Values passed as filterType: 0 for size filters, 1 for brand filters.
         */
        const val SIZE = 0L
        const val BRAND = 1L
    }
}
