/*
 * Builds the premium screen's presenter from five dependencies taken from the parent
 * ActivityComponent and injects it into PremiumFragment. Each supplier class forwards get to one
 * ActivityComponent method. The presenter factory combines the five, and DoubleCheck caches the
 * result so every injection through one component instance receives the same presenter. The
 * component must be created with builder().activityComponent(...).build() before inject is called.
 */
package com.norsania.norsania.di.component.myaccount.premium;

import android.content.Context;

import com.norsania.norsania.di.component.ActivityComponent;
import com.norsania.norsania.helpers.fabric.ErrorReporter;
import com.norsania.norsania.manager.EnvironmentManager;
import com.norsania.norsania.manager.ImagesManager;
import com.norsania.norsania.manager.MyAccountManager;
import com.norsania.norsania.presentation.myaccount.premium.PremiumContract;
import com.norsania.norsania.presentation.myaccount.premium.PremiumPresenter;
import com.norsania.norsania.presentation.myaccount.premium.PremiumPresenter_Factory;
import com.norsania.norsania.ui.myaccount.premium.PremiumFragment;
import com.norsania.norsania.ui.myaccount.premium.PremiumFragment_MembersInjector;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerPremiumComponent implements PremiumComponent {
  private Provider<ImagesManager> provideImagesManagerProvider;

  private Provider<MyAccountManager> providesMyAccountManagerProvider;

  private Provider<EnvironmentManager> provideEnvironmentManagerProvider;

  private Provider<Context> provideContextProvider;

  private Provider<ErrorReporter> provideErrorReporterProvider;

  private Provider<PremiumPresenter> premiumPresenterProvider;

  /**
   * Read by the injection method; the five supplier fields above are only its inputs.
   */
  private Provider<PremiumContract.Presenter> bindPremiumPresenterProvider;

  private DaggerPremiumComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    this.provideImagesManagerProvider = new ImagesManagerSupplier(builder.activityComponent);
    this.providesMyAccountManagerProvider =
        new MyAccountManagerSupplier(builder.activityComponent);
    this.provideEnvironmentManagerProvider =
        new EnvironmentManagerSupplier(builder.activityComponent);
    this.provideContextProvider = new ContextSupplier(builder.activityComponent);
    this.provideErrorReporterProvider = new ErrorReporterSupplier(builder.activityComponent);
    this.premiumPresenterProvider =
        PremiumPresenter_Factory.create(
            provideImagesManagerProvider,
            providesMyAccountManagerProvider,
            provideEnvironmentManagerProvider,
            provideContextProvider,
            provideErrorReporterProvider);
    // Without this cache each injection would build a new presenter and ask ActivityComponent for
    // all five dependencies again.
    this.bindPremiumPresenterProvider = DoubleCheck.provider(premiumPresenterProvider);
  }

  @Override
  public void inject(PremiumFragment premiumFragment) {
    injectPremiumFragment(premiumFragment);
  }

  private PremiumFragment injectPremiumFragment(PremiumFragment instance) {
    // The get call resolves the presenter on first use, so a null dependency from
    // ActivityComponent throws during injection.
    PremiumFragment_MembersInjector.injectPresenter(instance, bindPremiumPresenterProvider.get());
    return instance;
  }

  public static final class Builder {
    private ActivityComponent activityComponent;

    private Builder() {}

    public Builder activityComponent(ActivityComponent activityComponent) {
      // Rejects null immediately with a NullPointerException.
      this.activityComponent = Preconditions.checkNotNull(activityComponent);
      return this;
    }

    public PremiumComponent build() {
      // Throws IllegalStateException if activityComponent was never set, so initialize never runs
      // with a null component.
      Preconditions.checkBuilderRequirement(activityComponent, ActivityComponent.class);
      return new DaggerPremiumComponent(this);
    }
  }

  /**
   * Forwards each get to ActivityComponent without caching, so the manager's lifetime is decided
   * there.
   */
  private static final class ImagesManagerSupplier implements Provider<ImagesManager> {
    private final ActivityComponent activityComponent;

    ImagesManagerSupplier(ActivityComponent activityComponent) {
      this.activityComponent = activityComponent;
    }

    @Override
    public ImagesManager get() {
      // checkNotNullFromComponent turns a null from ActivityComponent into a NullPointerException
      // at the point of use.
      return Preconditions.checkNotNullFromComponent(activityComponent.provideImagesManager());
    }
  }

  private static final class MyAccountManagerSupplier implements Provider<MyAccountManager> {
    private final ActivityComponent activityComponent;

    MyAccountManagerSupplier(ActivityComponent activityComponent) {
      this.activityComponent = activityComponent;
    }

    @Override
    public MyAccountManager get() {
      return Preconditions.checkNotNullFromComponent(activityComponent.providesMyAccountManager());
    }
  }

  private static final class EnvironmentManagerSupplier implements Provider<EnvironmentManager> {
    private final ActivityComponent activityComponent;

    EnvironmentManagerSupplier(ActivityComponent activityComponent) {
      this.activityComponent = activityComponent;
    }

    @Override
    public EnvironmentManager get() {
      return Preconditions.checkNotNullFromComponent(
          activityComponent.provideEnvironmentManager());
    }
  }

  /**
   * The Context comes from ActivityComponent, so the presenter receives whatever context that
   * component exposes, not one held by this class.
   */
  private static final class ContextSupplier implements Provider<Context> {
    private final ActivityComponent activityComponent;

    ContextSupplier(ActivityComponent activityComponent) {
      this.activityComponent = activityComponent;
    }

    @Override
    public Context get() {
      return Preconditions.checkNotNullFromComponent(activityComponent.provideContext());
    }
  }

  private static final class ErrorReporterSupplier implements Provider<ErrorReporter> {
    private final ActivityComponent activityComponent;

    ErrorReporterSupplier(ActivityComponent activityComponent) {
      this.activityComponent = activityComponent;
    }

    @Override
    public ErrorReporter get() {
      // As with the other suppliers, a null reporter stops presenter construction with a
      // NullPointerException.
      return Preconditions.checkNotNullFromComponent(activityComponent.provideErrorReporter());
    }
  }
}
