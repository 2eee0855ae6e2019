/*
 * Builds ProductCategoriesPresenter instances for dependency injection. get() creates one with the
 * no-argument constructor and then fills its injected fields from four providers. The base-class
 * context and error reporter are set first, followed by the presenter's own context and product
 * manager. There are two Context providers because the base class and the presenter each hold
 * their own injected context field.
 */
package com.norsania.norsania.presentation.products;

import android.content.Context;

import com.norsania.norsania.helpers.fabric.ErrorReporter;
import com.norsania.norsania.manager.ProductManager;
import com.norsania.norsania.presentation.BasePresenter_MembersInjector;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProductCategoriesPresenter_Factory implements Factory<ProductCategoriesPresenter> {
  private final Provider<Context> mContextProvider;

  private final Provider<ErrorReporter> errorReporterProvider;

  private final Provider<Context> mContextProvider2;

  private final Provider<ProductManager> mProductManagerProvider;

  public ProductCategoriesPresenter_Factory(Provider<Context> mContextProvider,
      Provider<ErrorReporter> errorReporterProvider, Provider<Context> mContextProvider2,
      Provider<ProductManager> mProductManagerProvider) {
    this.mContextProvider = mContextProvider;
    this.errorReporterProvider = errorReporterProvider;
    this.mContextProvider2 = mContextProvider2;
    this.mProductManagerProvider = mProductManagerProvider;
  }

  @Override
  public ProductCategoriesPresenter get() {
    ProductCategoriesPresenter instance = newInstance();
    // Each provider is queried on every get() call, so whether two presenters share a dependency
    // depends on how that provider is scoped.
    BasePresenter_MembersInjector.injectMContext(instance, mContextProvider.get());
    BasePresenter_MembersInjector.injectErrorReporter(instance, errorReporterProvider.get());
    ProductCategoriesPresenter_MembersInjector.injectMContext(instance, mContextProvider2.get());
    ProductCategoriesPresenter_MembersInjector.injectMProductManager(instance, mProductManagerProvider.get());
    return instance;
  }

  public static ProductCategoriesPresenter_Factory create(Provider<Context> mContextProvider,
      Provider<ErrorReporter> errorReporterProvider, Provider<Context> mContextProvider2,
      Provider<ProductManager> mProductManagerProvider) {
    return new ProductCategoriesPresenter_Factory(mContextProvider, errorReporterProvider, mContextProvider2, mProductManagerProvider);
  }

  /**
   * This only constructs the presenter and injects nothing, so a caller using it directly must set
   * every field before the presenter is used.
   */
  public static ProductCategoriesPresenter newInstance() {
    return new ProductCategoriesPresenter();
  }
}
