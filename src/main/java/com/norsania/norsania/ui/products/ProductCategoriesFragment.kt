/*
 * Shows a category's subcategories in an expandable list and opens a product list for a leaf
 * entry. onViewCreated reads the pk and title from the arguments and asks the presenter to load
 * the category and its subcategories. The presenter then calls back into showCatalogCategory,
 * showCategories and the loading methods. requireBinding is valid only between onCreateView and
 * onDestroyView. A click on a child or on a childless group stores that pk in selectedCategoryPk,
 * and onResume passes it to refresh.
 */
package com.norsania.norsania.ui.products

import productcategories.ProductCategoriesPresenter
import productcategories.ProductCategoriesView
import extensions.hide
import extensions.show
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ExpandableListView
import androidx.navigation.fragment.findNavController
import coil.Coil
import coil.request.ImageRequest
import com.norsania.remote.model.category.CatalogCategoryRemote
import com.norsania.remote.model.products.subcategory.ProductsSubcategoryRemote
import common.BaseFragment
import common.CategoriesAdapter
import databinding.FragmentProductCategoriesBinding
import header.CampaignHeaderView
import javax.inject.Inject
import logging.Logger

class ProductCategoriesFragment : BaseFragment(), ProductCategoriesView {
    @Inject lateinit var mPresenter: ProductCategoriesPresenter

    private var binding: FragmentProductCategoriesBinding? = null
    private val requireBinding get() = binding!!

    /**
     * The adapter is created once per fragment, so it outlives the view, and bindCategories
     * replaces its data.
     */
    private val categoriesAdapter: CategoriesAdapter = CategoriesAdapter()

    private var titleArg: String? = null
    /**
     * categoryPkArg keeps the pk from the arguments for the initial loads. selectedCategoryPk is
     * overwritten by clicks and is what onResume refreshes with.
     */
    private var categoryPkArg = 0
    private var selectedCategoryPk = 0
    /**
     * A value of -1 means no group has been expanded yet.
     */
    private var expandedGroupPosition = -1

    private var campaignHeader: CampaignHeaderView? = null


    /**
     * The listeners are held in fields so that bindCategories reattaches the same instances on
     * every bind.
     */
    private val childClickListener = ExpandableListView.OnChildClickListener { parent, v, groupPosition, childPosition, id ->
        onChildClick(parent = parent, v = v, groupPosition = groupPosition, childPosition = childPosition, id = id)
    }

    private val groupClickListener = ExpandableListView.OnGroupClickListener { parent, v, groupPosition, id ->
        onGroupClick(parent = parent, v = v, groupPosition = groupPosition, id = id)
    }

    private val groupExpandListener = ExpandableListView.OnGroupExpandListener {
            groupPosition -> onGroupExpand(groupPosition)
    }

    override fun onStartPresenting() {
        mPresenter.attachView(this)
        mPresenter.bindView(this)
    }

    override fun onStopPresenting() {
        mPresenter.detachView()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentProductCategoriesBinding.inflate(inflater, container, false)
        return requireBinding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onResume() {
        super.onResume()
        // After returning from a product list, the refresh uses the last clicked pk rather than
        // the argument pk.
        mPresenter.refresh(selectedCategoryPk)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        readArguments()
        requireBinding.categoryList.setAdapter(categoriesAdapter)

        setToolbarTitle(titleArg ?: "")

        // A missing key gives 0 from getInt, and null arguments leave the default of 0, so both
        // loads are skipped.
        if (categoryPkArg > 0) {
            mPresenter.loadCategory(categoryPkArg)
            mPresenter.loadSubcategories(categoryPkArg)
        }

        if (useListHeader()) {
            // The header is only created here; bindCategories adds it to the list once categories
            // arrive.
            campaignHeader = CampaignHeaderView(requireContext())
        }
    }

    private fun readArguments() {
        arguments?.let { extras ->
            selectedCategoryPk = extras.getInt("PARAM_CATEGORY_PK")
            titleArg = extras.getString("PARAM_TITLE")
            categoryPkArg = selectedCategoryPk
        }
    }

    private fun onChildClick(parent: ExpandableListView, v: View?, groupPosition: Int, childPosition: Int, id: Long): Boolean {
        // The adapter's child id is used as the category pk, narrowed from Long to Int.
        selectedCategoryPk = categoriesAdapter.getChildId(groupPosition, childPosition).toInt()
        Logger.log("Open product list for category PK: $selectedCategoryPk")
        openProductList(categoryPk = selectedCategoryPk)
        return true
    }

    // Keeps a single group expanded at a time.
    private fun onGroupExpand(groupPosition: Int) {
        // For example, with group 2 expanded, expanding group 5 collapses 2 and records 5, while
        // expanding 2 again collapses nothing.
        if (expandedGroupPosition != -1 && expandedGroupPosition != groupPosition) {
            requireBinding.categoryList.collapseGroup(expandedGroupPosition)
        }
        expandedGroupPosition = groupPosition
    }

    private fun onGroupClick(parent: ExpandableListView, v: View, groupPosition: Int, id: Long): Boolean {
        // Groups with children only expand; the others open their product list.
        if (categoriesAdapter.getGroup(groupPosition)?.hasChildren() == true) return false
        // For a group without children, the group id is used as the category pk.
        selectedCategoryPk = categoriesAdapter.getGroupId(groupPosition).toInt()
        Logger.log("Open product list for category PK: $selectedCategoryPk")
        // Navigation happens only if the adapter returns a group at this position, but the click
        // is consumed either way.
        categoriesAdapter.getGroup(groupPosition)?.let {
            openProductList(categoryPk = selectedCategoryPk)
        }
        return true
    }

    private fun openProductList(categoryPk: Int) {
            val direction = ProductCategoriesDirections.actionToProductList(categoryPk)
            findNavController().navigate(direction)
    }

    override fun showLoading() {
        requireBinding.loading.show()
    }

    override fun hideLoading() {
        super.hideLoading()
        requireBinding.loading.hide()
    }

    override fun showCategories(categories: List<ProductsSubcategoryRemote>) {
        bindCategories(categories = categories)
    }

    override fun showCatalogCategory(catalogCategory: CatalogCategoryRemote) {
        val logoUrl = catalogCategory.bannerImage
        val barTitle = catalogCategory.name.orEmpty()
        // Replaces the argument title, and a null name gives an empty title.
        setToolbarTitle(barTitle)
        if (useListHeader()) {
            campaignHeader?.setCampaignImage(bannerUrl = logoUrl)
        } else {
            // categoryBanner is nullable, so when it is absent from the layout no banner is
            // loaded.
            requireBinding.categoryBanner?.let { campaignImage ->
                Coil.imageLoader(campaignImage.context)
                        .enqueue(
                                ImageRequest.Builder(campaignImage.context)
                                        .data(logoUrl)
                                        .target(campaignImage)
                                        .build()
                        )
            }
        }
    }

    private fun bindCategories(categories: List<ProductsSubcategoryRemote>) {
        categoriesAdapter.setCategories(categories = categories)
        if (useListHeader()) {
            campaignHeader?.setTextVisibility(isVisible = false)
            // Checking headerViewsCount keeps the header from being added twice when categories
            // are bound more than once.
            if (requireBinding.categoryList.headerViewsCount == 0) {
                requireBinding.categoryList.addHeaderView(campaignHeader)
            }
        }
        requireBinding.categoryList.let {
            // Reassigns the list's current adapter to itself after any header has been added, and
            // reattaches all three listeners on each bind.
            it.setAdapter(it.expandableListAdapter)
            it.setOnGroupClickListener(groupClickListener)
            it.setOnChildClickListener(childClickListener)
            it.setOnGroupExpandListener(groupExpandListener)
        }
    }

    companion object
}
