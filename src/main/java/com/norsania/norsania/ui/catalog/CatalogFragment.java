/*
 * Shows the catalog categories in a list and opens a flash-sale screen for the category the user
 * taps. onViewCreated sets the toolbar title and asks the presenter to load categories, and the
 * presenter answers through onCategoriesLoaded, which fills the RecyclerView. A tap hands the
 * category id and name to a Bundle that is sent to the navigation controller. The view binding
 * exists only between onCreateView and onDestroyView. The presenter and dispatcher fields are not
 * assigned here, so they must be set before onViewCreated and onResume run.
 */
package com.norsania.norsania.ui.catalog;

import adapter.CategoryAdapter;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import catalogcontract.CatalogPresenter;
import catalogcontract.CatalogView;

import com.norsania.core.model.enums.BusinessType;
import com.norsania.norsania.R;
import com.norsania.remote.model.category.CatalogCategoryRemote;

import databinding.FragmentCatalogBinding;

import decoration.SpacingItemDecoration;

import events.BusinessTypeEvent;

import functions.EmptyResult;

import java.util.List;

import navigation.NavigationRequest;
import navigation.NavigationUtils;

import tracking.EventDispatcher;

public class CatalogFragment extends BaseCatalogFragment implements CatalogView {

    CatalogPresenter presenter;

    EventDispatcher dispatcher;

    private FragmentCatalogBinding binding = null;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentCatalogBinding.inflate(inflater, container,false);
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops the binding so the destroyed view hierarchy is no longer referenced; code that
        // uses the binding is only valid while a view exists.
        binding = null;
    }

    @Override
    public void onCategoriesLoaded(List<CatalogCategoryRemote> categories) {
        bindCategories(categories);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so coming back to this screen sends the FLASH_SALES event again.
        dispatcher.dispatch(new BusinessTypeEvent(BusinessType.FLASH_SALES));
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setToolbarTitle(R.string.title_catalog);
        // Results do not come back here; they arrive later through onCategoriesLoaded.
        presenter.loadCategories();
    }

    /**
     * Adapts the adapter's click callback, which must return a value, to the void overload below,
     * always returning the shared EmptyResult instance.
     */
    private EmptyResult openCategory(CatalogCategoryRemote category) {
        openCategory(category.getId(), category.getName());
        return EmptyResult.INSTANCE;
    }

    private void bindCategories(List<CatalogCategoryRemote> categories) {
        // Spacing comes from the one_and_a_half_margin dimension, converted to pixels for the
        // current display.
        binding.recyclerView.addItemDecoration(new SpacingItemDecoration(getContext(),
                1,
                getResources().getDimensionPixelOffset(R.dimen.one_and_a_half_margin)));
        // The cast assumes the adapter only passes back items from the categories list it was
        // built with.
        CategoryAdapter flexibleAdapter = new CategoryAdapter(categories, category -> openCategory((CatalogCategoryRemote) category));
        binding.recyclerView.setAdapter(flexibleAdapter);
    }

    private void openCategory(int categoryId, String title) {
        Bundle bundle = new Bundle();
        bundle.putInt("PARAM_CATEGORY_PK", categoryId);
        bundle.putString("PARAM_TITLE", title);
        navigate(R.id.action_navigation_catalog_to_navigation_flash_sale_dest, bundle);
    }

    private void navigate(final int containerId, final Bundle bundle) {
        // With no view there is no controller to look up, so a tap that arrives after
        // onDestroyView is ignored.
        if (getView() == null) {
           return;
        }

        // The anonymous request captures the final parameters, so it returns exactly the action id
        // and bundle given to this call.
        NavigationRequest args = new NavigationRequest() {
            @Override
            public int getContainerId() {
                return containerId;
            }

            @Override
            public Bundle getBundle() {
                return bundle;
            }
        };

        NavigationUtils.findController(getView()).navigate(args);
    }

    @Override
    protected void attachPresenter() {
        presenter.attachView(this);
        presenter.bindLifecycle(this);
    }

    @Override
    protected void releasePresenter() { this.presenter.detachView(); }
}
