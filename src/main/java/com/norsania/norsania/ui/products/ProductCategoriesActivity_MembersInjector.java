/*
 * Fills the injected members of a ProductCategoriesActivity: the BasketMarketplaceManager field
 * declared on its base activity and its own ProductCategoriesPresenter. Both providers are stored
 * at construction, and injectMembers takes one value from each on every call.
 */
package com.norsania.norsania.ui.products;

import com.norsania.norsania.marketplace.managers.basket.BasketMarketplaceManager;
import com.norsania.norsania.presentation.products.ProductCategoriesPresenter;
import com.norsania.norsania.ui.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ProductCategoriesActivity_MembersInjector implements MembersInjector<ProductCategoriesActivity> {
	private final Provider<BasketMarketplaceManager> mBasketMarketplaceManagerProvider;

	private final Provider<ProductCategoriesPresenter> mPresenterProvider;

	public ProductCategoriesActivity_MembersInjector(Provider<BasketMarketplaceManager> mBasketMarketplaceManagerProvider, Provider<ProductCategoriesPresenter> mPresenterProvider) {
		this.mBasketMarketplaceManagerProvider = mBasketMarketplaceManagerProvider;
		this.mPresenterProvider = mPresenterProvider;
	}

	public static MembersInjector<ProductCategoriesActivity> create(Provider<BasketMarketplaceManager> mBasketMarketplaceManagerProvider, Provider<ProductCategoriesPresenter> mPresenterProvider) {
		return new ProductCategoriesActivity_MembersInjector(mBasketMarketplaceManagerProvider, mPresenterProvider);
	}

	/**
	 * The base-class field is filled first through BaseActivity_MembersInjector's static setter,
	 * which is reused here rather than assigning the field directly. The activity's own presenter
	 * is set afterwards through injectMPresenter.
	 */
	@Override public void injectMembers(ProductCategoriesActivity instance) {
		BaseActivity_MembersInjector.injectMBasketMarketplaceManager(instance, mBasketMarketplaceManagerProvider.get());
		injectMPresenter(instance, mPresenterProvider.get());
	}

	public static void injectMPresenter(ProductCategoriesActivity instance, ProductCategoriesPresenter mPresenter) {
		instance.mPresenter = mPresenter;
	}
}
