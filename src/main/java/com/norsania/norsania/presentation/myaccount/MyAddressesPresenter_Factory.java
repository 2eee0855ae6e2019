/*
 * Dagger factory that creates a MyAddressesPresenter through its no-argument constructor and then
 * fills its three injected fields: the inherited context and error reporter, and the drop point
 * manager. Each get() builds a new presenter and asks all three providers again.
 */
package com.norsania.norsania.presentation.myaccount;

import android.content.Context;

import com.norsania.norsania.helpers.fabric.ErrorReporter;
import com.norsania.norsania.manager.DropPointManager;
import com.norsania.norsania.presentation.BasePresenter_MembersInjector;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MyAddressesPresenter_Factory implements Factory<MyAddressesPresenter> {
  private final Provider<Context> mContextProvider;

  private final Provider<ErrorReporter> errorReporterProvider;

  private final Provider<DropPointManager> mDropPointManagerProvider;

  public MyAddressesPresenter_Factory(Provider<Context> mContextProvider,
      Provider<ErrorReporter> errorReporterProvider,
      Provider<DropPointManager> mDropPointManagerProvider) {
    this.mContextProvider = mContextProvider;
    this.errorReporterProvider = errorReporterProvider;
    this.mDropPointManagerProvider = mDropPointManagerProvider;
  }

  @Override
  public MyAddressesPresenter get() {
    // The presenter has no constructor dependencies, so everything it needs arrives through the
    // three calls below; before they run, those fields are null.
    MyAddressesPresenter instance = newInstance();
    BasePresenter_MembersInjector.injectMContext(instance, mContextProvider.get());
    BasePresenter_MembersInjector.injectErrorReporter(instance, errorReporterProvider.get());
    MyAddressesPresenter_MembersInjector.injectMDropPointManager(instance, mDropPointManagerProvider.get());
    return instance;
  }

  public static MyAddressesPresenter_Factory create(Provider<Context> mContextProvider,
      Provider<ErrorReporter> errorReporterProvider,
      Provider<DropPointManager> mDropPointManagerProvider) {
    return new MyAddressesPresenter_Factory(mContextProvider, errorReporterProvider, mDropPointManagerProvider);
  }

  // Returns a presenter with no fields injected; callers that use this directly must set the three
  // fields themselves.
  public static MyAddressesPresenter newInstance() {
    return new MyAddressesPresenter();
  }
}
