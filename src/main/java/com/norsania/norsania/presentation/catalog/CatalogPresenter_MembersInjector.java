/*
 * Fills the @Inject fields of a CatalogPresenter that already exists. The two BasePresenter fields
 * go through BasePresenter_MembersInjector, and mProductManager is set here.
 * CatalogPresenter_Factory also calls this class's static setter right after it constructs a
 * presenter.
 */
package com.norsania.norsania.presentation.catalog;

import android.content.Context;

import com.norsania.norsania.helpers.fabric.ErrorReporter;
import com.norsania.norsania.manager.ProductManager;
import com.norsania.norsania.presentation.BasePresenter_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CatalogPresenter_MembersInjector implements MembersInjector<CatalogPresenter> {
  private final Provider<Context> mContextProvider;

  private final Provider<ErrorReporter> errorReporterProvider;

  private final Provider<ProductManager> mProductManagerProvider;

  public CatalogPresenter_MembersInjector(Provider<Context> mContextProvider,
      Provider<ErrorReporter> errorReporterProvider,
      Provider<ProductManager> mProductManagerProvider) {
    this.mContextProvider = mContextProvider;
    this.errorReporterProvider = errorReporterProvider;
    this.mProductManagerProvider = mProductManagerProvider;
  }

  public static MembersInjector<CatalogPresenter> create(Provider<Context> mContextProvider,
      Provider<ErrorReporter> errorReporterProvider,
      Provider<ProductManager> mProductManagerProvider) {
    return new CatalogPresenter_MembersInjector(mContextProvider, errorReporterProvider, mProductManagerProvider);
  }

  @Override
  public void injectMembers(CatalogPresenter instance) {
    // Each call reads every provider again, so injecting the same presenter twice can replace its
    // dependencies with new values.
    BasePresenter_MembersInjector.injectMContext(instance, mContextProvider.get());
    BasePresenter_MembersInjector.injectErrorReporter(instance, errorReporterProvider.get());
    injectMProductManager(instance, mProductManagerProvider.get());
  }

  /**
   * Writes the package-private field directly, which is why this class shares the presenter's
   * package; a null argument is stored as is.
   */
  public static void injectMProductManager(CatalogPresenter instance,
      ProductManager mProductManager) {
    instance.mProductManager = mProductManager;
  }
}
