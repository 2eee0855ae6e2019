/*
 * Builds CatalogPresenter instances for Dagger in two steps. It first calls the no-argument
 * constructor, then injects the context and error reporter declared on BasePresenter, and finally
 * the product manager declared on CatalogPresenter.
 */
package com.norsania.norsania.presentation.catalog;

import android.content.Context;

import com.norsania.norsania.helpers.fabric.ErrorReporter;
import com.norsania.norsania.manager.ProductManager;
import com.norsania.norsania.presentation.BasePresenter_MembersInjector;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CatalogPresenter_Factory implements Factory<CatalogPresenter> {
  private final Provider<Context> mContextProvider;

  private final Provider<ErrorReporter> errorReporterProvider;

  private final Provider<ProductManager> mProductManagerProvider;

  public CatalogPresenter_Factory(Provider<Context> mContextProvider,
      Provider<ErrorReporter> errorReporterProvider,
      Provider<ProductManager> mProductManagerProvider) {
    this.mContextProvider = mContextProvider;
    this.errorReporterProvider = errorReporterProvider;
    this.mProductManagerProvider = mProductManagerProvider;
  }

  @Override
  public CatalogPresenter get() {
    // newInstance() takes no arguments because the product manager is an @Inject field, not a
    // constructor parameter; this class sits in the presenter's package because that constructor
    // is package-private.
    CatalogPresenter instance = newInstance();
    // Base class fields are set before the subclass field, the same order
    // CatalogPresenter_MembersInjector.injectMembers uses.
    BasePresenter_MembersInjector.injectMContext(instance, mContextProvider.get());
    BasePresenter_MembersInjector.injectErrorReporter(instance, errorReporterProvider.get());
    CatalogPresenter_MembersInjector.injectMProductManager(instance, mProductManagerProvider.get());
    return instance;
  }

  public static CatalogPresenter_Factory create(Provider<Context> mContextProvider,
      Provider<ErrorReporter> errorReporterProvider,
      Provider<ProductManager> mProductManagerProvider) {
    return new CatalogPresenter_Factory(mContextProvider, errorReporterProvider, mProductManagerProvider);
  }

  public static CatalogPresenter newInstance() {
    return new CatalogPresenter();
  }
}
