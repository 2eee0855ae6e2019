/*
 * Injects dependencies into a ProductCategoriesPresenter that already exists, making the same
 * field assignments as the factory without constructing anything. injectMembers fills the
 * base-class context and error reporter first, then the presenter's own context and product
 * manager. The static setters are also called by the factory, so both ways of building a presenter
 * write its fields identically.
 */
package com.norsania.norsania.presentation.products;

import android.content.Context;

import com.norsania.norsania.helpers.fabric.ErrorReporter;
import com.norsania.norsania.manager.ProductManager;
import com.norsania.norsania.presentation.BasePresenter_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ProductCategoriesPresenter_MembersInjector implements MembersInjector<ProductCategoriesPresenter> {
  private final Provider<Context> mContextProvider;

  private final Provider<ErrorReporter> errorReporterProvider;

  private final Provider<Context> mContextProvider2;

  private final Provider<ProductManager> mProductManagerProvider;

  public ProductCategoriesPresenter_MembersInjector(Provider<Context> mContextProvider,
      Provider<ErrorReporter> errorReporterProvider, Provider<Context> mContextProvider2,
      Provider<ProductManager> mProductManagerProvider) {
    this.mContextProvider = mContextProvider;
    this.errorReporterProvider = errorReporterProvider;
    this.mContextProvider2 = mContextProvider2;
    this.mProductManagerProvider = mProductManagerProvider;
  }

  public static MembersInjector<ProductCategoriesPresenter> create(
      Provider<Context> mContextProvider, Provider<ErrorReporter> errorReporterProvider,
      Provider<Context> mContextProvider2, Provider<ProductManager> mProductManagerProvider) {
    return new ProductCategoriesPresenter_MembersInjector(mContextProvider, errorReporterProvider, mContextProvider2, mProductManagerProvider);
  }

  @Override
  public void injectMembers(ProductCategoriesPresenter instance) {
    // Base-class fields are set before the subclass fields, in the same order the factory uses.
    BasePresenter_MembersInjector.injectMContext(instance, mContextProvider.get());
    BasePresenter_MembersInjector.injectErrorReporter(instance, errorReporterProvider.get());
    injectMContext(instance, mContextProvider2.get());
    injectMProductManager(instance, mProductManagerProvider.get());
  }

  public static void injectMContext(ProductCategoriesPresenter instance, Context mContext) {
    // The field is written directly, which works only because the presenter's field is not private
    // and this class is in the same package.
    instance.mContext = mContext;
  }

  public static void injectMProductManager(ProductCategoriesPresenter instance,
      ProductManager mProductManager) {
    // If this assignment is skipped, any later call to a load method dereferences a null manager.
    instance.mProductManager = mProductManager;
  }
}
