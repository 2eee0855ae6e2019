/*
 * Builds ready-to-use KialaWebViewPresenter instances for Dagger from three providers. Each get()
 * runs the package-private no-argument constructor and sets the BasePresenter context and error
 * reporter through BasePresenter_MembersInjector. It then sets the basket manager through
 * KialaWebViewPresenter_MembersInjector. Providers are queried once per call.
 */
package com.norsania.norsania.presentation.checkout.ftb;

import android.content.Context;

import com.norsania.norsania.helpers.fabric.ErrorReporter;
import com.norsania.norsania.manager.BasketManager;
import com.norsania.norsania.presentation.BasePresenter_MembersInjector;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class KialaWebViewPresenter_Factory implements Factory<KialaWebViewPresenter> {
  private final Provider<Context> mContextProvider;

  private final Provider<ErrorReporter> errorReporterProvider;

  private final Provider<BasketManager> mBasketManagerProvider;

  public KialaWebViewPresenter_Factory(Provider<Context> mContextProvider,
      Provider<ErrorReporter> errorReporterProvider,
      Provider<BasketManager> mBasketManagerProvider) {
    this.mContextProvider = mContextProvider;
    this.errorReporterProvider = errorReporterProvider;
    this.mBasketManagerProvider = mBasketManagerProvider;
  }

  @Override
  public KialaWebViewPresenter get() {  
    // mBasketManager is null until the injection three lines below, and changeCarrierToKiala
    // depends on it.
    KialaWebViewPresenter instance = newInstance();
    BasePresenter_MembersInjector.injectMContext(instance, mContextProvider.get());
    BasePresenter_MembersInjector.injectErrorReporter(instance, errorReporterProvider.get());
    KialaWebViewPresenter_MembersInjector.injectMBasketManager(instance, mBasketManagerProvider.get());
    return instance;
  }

  public static KialaWebViewPresenter_Factory create(Provider<Context> mContextProvider,
      Provider<ErrorReporter> errorReporterProvider,
      Provider<BasketManager> mBasketManagerProvider) {  
    return new KialaWebViewPresenter_Factory(mContextProvider, errorReporterProvider, mBasketManagerProvider);
  }

  public static KialaWebViewPresenter newInstance() {  
    return new KialaWebViewPresenter();
  }
}
