/*
 * Injects dependencies into a KialaWebViewPresenter that already exists, using three stored
 * providers. injectMembers sets the base context and error reporter through
 * BasePresenter_MembersInjector and then assigns the package-visible basket manager field
 * directly. The static injectMBasketManager sets only that field, and it is what
 * KialaWebViewPresenter_Factory calls after constructing an instance.
 */
package com.norsania.norsania.presentation.checkout.ftb;

import android.content.Context;

import com.norsania.norsania.helpers.fabric.ErrorReporter;
import com.norsania.norsania.manager.BasketManager;
import com.norsania.norsania.presentation.BasePresenter_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class KialaWebViewPresenter_MembersInjector implements MembersInjector<KialaWebViewPresenter> {
  private final Provider<Context> mContextProvider;

  private final Provider<ErrorReporter> errorReporterProvider;

  private final Provider<BasketManager> mBasketManagerProvider;

  public KialaWebViewPresenter_MembersInjector(Provider<Context> mContextProvider,
      Provider<ErrorReporter> errorReporterProvider,
      Provider<BasketManager> mBasketManagerProvider) {
    this.mContextProvider = mContextProvider;
    this.errorReporterProvider = errorReporterProvider;
    this.mBasketManagerProvider = mBasketManagerProvider;
  }

  public static MembersInjector<KialaWebViewPresenter> create(Provider<Context> mContextProvider,
      Provider<ErrorReporter> errorReporterProvider,
      Provider<BasketManager> mBasketManagerProvider) {  
      return new KialaWebViewPresenter_MembersInjector(mContextProvider, errorReporterProvider, mBasketManagerProvider);
  }

  @Override
  public void injectMembers(KialaWebViewPresenter instance) {  
    BasePresenter_MembersInjector.injectMContext(instance, mContextProvider.get());
    BasePresenter_MembersInjector.injectErrorReporter(instance, errorReporterProvider.get());
    // This assignment needs the field to stay non-private and this class to stay in the
    // presenter's package.
    instance.mBasketManager = mBasketManagerProvider.get();
  }

  public static void injectMBasketManager(KialaWebViewPresenter instance, BasketManager mBasketManager) {  
    instance.mBasketManager = mBasketManager;
  }
}
