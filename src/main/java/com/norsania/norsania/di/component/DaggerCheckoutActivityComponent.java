/*
 * Builds the checkout screen's object graph from an AppComponent and injects it into a
 * CheckoutActivity. The builder takes the required AppComponent, and the constructor runs
 * initialize to wire provider objects that each call back into AppComponent. inject then fills the
 * activity's fields in one pass. The checkout presenter is created on first injection and reused
 * for the life of this component, while the date formatter and offer mappers are rebuilt on every
 * injection. Any AppComponent method that returns null makes its lookup throw instead of injecting
 * null.
 */
package com.norsania.norsania.di.component;

import android.content.Context;

import com.norsania.domain.checkout.Is3dsEnabledUseCase;
import com.norsania.domain.checkout.Is3dsEnabledUseCase_Factory;
import com.norsania.domain.repositories.FirebaseRepositoryContract;
import com.norsania.norsania.domain.experiments.CheckoutOrderItemsExperiment_Factory;
import com.norsania.norsania.helpers.fabric.ErrorReporter;
import com.norsania.norsania.manager.BasketManager;
import com.norsania.norsania.manager.CheckOutManager;
import com.norsania.norsania.manager.CreditCardsManager;
import com.norsania.norsania.manager.DropPointManager;
import com.norsania.norsania.manager.MemberManager;
import com.norsania.norsania.presentation.checkout.CheckoutContract;
import com.norsania.norsania.presentation.checkout.CheckoutPresenter;
import com.norsania.norsania.presentation.checkout.CheckoutPresenter_Factory;
import com.norsania.norsania.ui.base.BaseActivity_MembersInjector;
import com.norsania.norsania.ui.checkout.CheckoutActivity;
import com.norsania.norsania.ui.checkout.CheckoutActivity_MembersInjector;
import com.norsania.norsania.ui.checkout.basket.mapper.NonPremiumOfferMapper;
import com.norsania.norsania.ui.checkout.basket.mapper.OfferListMapper;
import com.norsania.norsania.ui.checkout.basket.mapper.PremiumOfferMapper;
import com.norsania.norsania.ui.common.ResourcesProvider;
import com.norsania.norsania.ui.common.date.DateFormatter;
import com.norsania.norsania.ui.common.date.DateParser;
import com.norsania.norsania.ui.common.date.DateSplitter;
import com.norsania.norsania.ui.common.date.HumanFormatter;
import com.norsania.norsania.ui.common.date.HumanFormatterResources;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DaggerCheckoutActivityComponent implements CheckoutActivityComponent {
  // Kept because the date and offer helpers and the marketplace manager lookup read the locale,
  // context and manager straight from it at injection time, not through a stored provider.
  private final AppComponent appComponent;

  private final DaggerCheckoutActivityComponent checkoutActivityComponent = this;

  // Each provider field is assigned once in initialize and must hold its value before any factory
  // that takes it as an argument is created.
  private Provider<DropPointManager> providesDropPointManagerProvider;

  private Provider<CreditCardsManager> providesCreditCardsManagerProvider;

  private Provider<CheckOutManager> providesCheckOutManagerProvider;

  private Provider<BasketManager> provideBasketManagerProvider;

  private Provider<FirebaseRepositoryContract> provideFirebaseRepositoryContractProvider;

  private Provider<Is3dsEnabledUseCase> is3dsEnabledUseCaseProvider;

  private Provider<Context> provideContextProvider;

  private Provider<ErrorReporter> provideErrorReporterProvider;

  private Provider<MemberManager> providesMemberManagerProvider;

  private Provider<CheckoutPresenter> checkoutPresenterProvider;

  private Provider<CheckoutContract.Presenter> bindPresenterProvider;

  private DaggerCheckoutActivityComponent(AppComponent appComponent) {
    this.appComponent = appComponent;

    initialize(appComponent);
  }

  public static Builder builder() {
    return new Builder();
  }

  // Builds a new parser on every call from the app locale; a null locale from AppComponent throws
  // a NullPointerException here.
  private DateParser dateParser() {
    return new DateParser(Preconditions.checkNotNullFromComponent(appComponent.getLocale()));
  }

  // Every call wraps the application context in a fresh ResourcesProvider, so the mappers that use
  // one do not share it.
  private ResourcesProvider resourcesProvider() {
    return new ResourcesProvider(Preconditions.checkNotNullFromComponent(appComponent.provideContext()));
  }

  private HumanFormatterResources humanFormatterResources() {
    return new HumanFormatterResources(resourcesProvider());
  }

  private HumanFormatter humanFormatter() {
    return new HumanFormatter(humanFormatterResources());
  }

  private DateFormatter dateFormatter() {
    // Composes the formatter from a new splitter, parser and human formatter each time, so the
    // instance given to the activity and the one inside the non-premium mapper are separate
    // objects.
    return new DateFormatter(new DateSplitter(), dateParser(), humanFormatter());
  }

  private NonPremiumOfferMapper nonPremiumOfferMapper() {
    return new NonPremiumOfferMapper(dateFormatter(), resourcesProvider());
  }

  private PremiumOfferMapper premiumOfferMapper() {
    return new PremiumOfferMapper(resourcesProvider());
  }

  // One injection builds four ResourcesProvider instances in all: one through the activity's
  // DateFormatter, and three through this call (the non-premium mapper's formatter, the
  // non-premium mapper itself and the premium mapper).
  private OfferListMapper offerListMapper() {
    return new OfferListMapper(nonPremiumOfferMapper(), premiumOfferMapper());
  }

  @SuppressWarnings("unchecked")
  private void initialize(final AppComponent appComponent) {
    // Order matters here: the factory methods receive the fields' current values, so each provider
    // must already be assigned when it is passed on, for example the Firebase provider before the
    // 3DS use case factory, and all nine inputs before the presenter factory.
    this.providesDropPointManagerProvider = new ProvidesDropPointManagerProvider(appComponent);
    this.providesCreditCardsManagerProvider = new ProvidesCreditCardsManagerProvider(appComponent);
    this.providesCheckOutManagerProvider = new ProvidesCheckOutManagerProvider(appComponent);
    this.provideBasketManagerProvider = new ProvideBasketManagerProvider(appComponent);
    this.provideFirebaseRepositoryContractProvider = new ProvideFirebaseRepositoryContractProvider(appComponent);
    this.is3dsEnabledUseCaseProvider = Is3dsEnabledUseCase_Factory.create(provideFirebaseRepositoryContractProvider);
    this.provideContextProvider = new ProvideContextProvider(appComponent);
    this.provideErrorReporterProvider = new ProvideErrorReporterProvider(appComponent);
    this.providesMemberManagerProvider = new ProvidesMemberManagerProvider(appComponent);
    // The experiment factory takes no inputs, so nothing about it comes from AppComponent.
    this.checkoutPresenterProvider = CheckoutPresenter_Factory.create(providesDropPointManagerProvider, providesCreditCardsManagerProvider, providesCheckOutManagerProvider, provideBasketManagerProvider, CheckoutOrderItemsExperiment_Factory.create(), is3dsEnabledUseCaseProvider, provideContextProvider, provideErrorReporterProvider, providesMemberManagerProvider);
    // DoubleCheck keeps the first presenter produced, so repeated inject calls on one component
    // share it. The raw cast lets a CheckoutPresenter provider stand in for the contract type,
    // which is why unchecked and rawtypes warnings are suppressed on the class.
    this.bindPresenterProvider = DoubleCheck.provider((Provider) checkoutPresenterProvider);
  }

  @Override
  public void inject(CheckoutActivity target) {
    injectCheckoutActivity(target);
  }

  // Sets the base-activity marketplace manager first, then the presenter, date formatter and offer
  // list mapper; the first call is the point where bindPresenterProvider first creates the
  // presenter.
  private CheckoutActivity injectCheckoutActivity(CheckoutActivity instance) {
    // A null marketplace manager from AppComponent throws here, before any checkout field is set.
    BaseActivity_MembersInjector.injectMBasketMarketplaceManager(instance, Preconditions.checkNotNullFromComponent(appComponent.providesBasketMarketplaceManager()));
    CheckoutActivity_MembersInjector.injectMPresenter(instance, bindPresenterProvider.get());
    CheckoutActivity_MembersInjector.injectDateFormatter(instance, dateFormatter());
    CheckoutActivity_MembersInjector.injectOfferListMapper(instance, offerListMapper());
    return instance;
  }

  public static final class Builder {
    private AppComponent appComponent;

    private Builder() {
    }

    /**
     * Rejects null at once, so a missing AppComponent is caught at this call instead of later.
     */
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    /**
     * Throws IllegalStateException if appComponent was never set; each build returns a new
     * component with its own memoized presenter.
     */
    public CheckoutActivityComponent build() {
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerCheckoutActivityComponent(appComponent);
    }
  }

  // Looks up the drop point manager from AppComponent on every get instead of caching it; each
  // nested provider below follows the same pattern for its own type.
  private static final class ProvidesDropPointManagerProvider implements Provider<DropPointManager> {
    private final AppComponent appComponent;

    ProvidesDropPointManagerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public DropPointManager get() {
      // A null return from AppComponent becomes a NullPointerException here instead of reaching
      // the presenter.
      return Preconditions.checkNotNullFromComponent(appComponent.providesDropPointManager());
    }
  }

  private static final class ProvidesCreditCardsManagerProvider implements Provider<CreditCardsManager> {
    private final AppComponent appComponent;

    ProvidesCreditCardsManagerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public CreditCardsManager get() {
      return Preconditions.checkNotNullFromComponent(appComponent.providesCreditCardsManager());
    }
  }

  private static final class ProvidesCheckOutManagerProvider implements Provider<CheckOutManager> {
    private final AppComponent appComponent;

    ProvidesCheckOutManagerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public CheckOutManager get() {
      return Preconditions.checkNotNullFromComponent(appComponent.providesCheckOutManager());
    }
  }

  private static final class ProvideBasketManagerProvider implements Provider<BasketManager> {
    private final AppComponent appComponent;

    ProvideBasketManagerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public BasketManager get() {
      return Preconditions.checkNotNullFromComponent(appComponent.provideBasketManager());
    }
  }

  private static final class ProvideFirebaseRepositoryContractProvider implements Provider<FirebaseRepositoryContract> {
    private final AppComponent appComponent;

    ProvideFirebaseRepositoryContractProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public FirebaseRepositoryContract get() {
      return Preconditions.checkNotNullFromComponent(appComponent.provideFirebaseRepositoryContract());
    }
  }

  // Context is fetched from AppComponent on each get and goes only to the presenter factory; the
  // date helpers call provideContext directly.
  private static final class ProvideContextProvider implements Provider<Context> {
    private final AppComponent appComponent;

    ProvideContextProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Context get() {
      return Preconditions.checkNotNullFromComponent(appComponent.provideContext());
    }
  }

  private static final class ProvideErrorReporterProvider implements Provider<ErrorReporter> {
    private final AppComponent appComponent;

    ProvideErrorReporterProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public ErrorReporter get() {
      return Preconditions.checkNotNullFromComponent(appComponent.provideErrorReporter());
    }
  }

  // The member manager is the last presenter input and is looked up the same way, with the same
  // null check.
  private static final class ProvidesMemberManagerProvider implements Provider<MemberManager> {
    private final AppComponent appComponent;

    ProvidesMemberManagerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public MemberManager get() {
      return Preconditions.checkNotNullFromComponent(appComponent.providesMemberManager());
    }
  }
}
