/*
 * Dagger members injector that sets the context, error reporter and drop point manager on an
 * existing MyAddressesPresenter. The two inherited fields go through the shared base injector. The
 * drop point manager goes through this class's static setter, which MyAddressesPresenter_Factory
 * also uses, so both paths assign the fields the same way.
 */
package com.norsania.norsania.presentation.myaccount;

import android.content.Context;

import com.norsania.norsania.helpers.fabric.ErrorReporter;
import com.norsania.norsania.manager.DropPointManager;
import com.norsania.norsania.presentation.BasePresenter_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MyAddressesPresenter_MembersInjector implements MembersInjector<MyAddressesPresenter> {
  private final Provider<Context> mContextProvider;

  private final Provider<ErrorReporter> errorReporterProvider;

  private final Provider<DropPointManager> mDropPointManagerProvider;

  public MyAddressesPresenter_MembersInjector(Provider<Context> mContextProvider,
      Provider<ErrorReporter> errorReporterProvider,
      Provider<DropPointManager> mDropPointManagerProvider) {
    this.mContextProvider = mContextProvider;
    this.errorReporterProvider = errorReporterProvider;
    this.mDropPointManagerProvider = mDropPointManagerProvider;
  }

  public static MembersInjector<MyAddressesPresenter> create(Provider<Context> mContextProvider,
      Provider<ErrorReporter> errorReporterProvider,
      Provider<DropPointManager> mDropPointManagerProvider) {
    return new MyAddressesPresenter_MembersInjector(mContextProvider, errorReporterProvider, mDropPointManagerProvider);
  }

  @Override
  public void injectMembers(MyAddressesPresenter instance) {
    // Inherited fields are set first; every call reads each provider again, so injecting twice
    // replaces the earlier values.
    BasePresenter_MembersInjector.injectMContext(instance, mContextProvider.get());
    BasePresenter_MembersInjector.injectErrorReporter(instance, errorReporterProvider.get());
    injectMDropPointManager(instance, mDropPointManagerProvider.get());
  }

  // Assigns the package-visible field directly, so making that field private would stop this line
  // from compiling.
  public static void injectMDropPointManager(MyAddressesPresenter instance,
      DropPointManager mDropPointManager) {
    instance.mDropPointManager = mDropPointManager;
  }
}
