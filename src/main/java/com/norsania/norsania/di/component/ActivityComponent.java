/*
 * Declares the screen-level Dagger injector, built on AppComponent, whose exposed bindings it can
 * both use and re-expose. Screens and dialogs call the inject() overload for their own class, and
 * Dagger fills their @Inject fields and methods from this graph. Java picks the overload from the
 * argument's declared compile-time type, and only members declared on that type and its supertypes
 * are filled. Bindings marked @ActivityScope are created once per component instance and shared by
 * every object that instance injects.
 */
package com.norsania.norsania.di.component;

import com.norsania.norsania.di.scope.ActivityScope;
import com.norsania.norsania.ui.base.BaseActivity;
import com.norsania.norsania.ui.basket.BasketActivity;
import com.norsania.norsania.ui.basket.VouchersSelectionActivity;
import com.norsania.norsania.ui.campaign.preview.CyvoTecFragment;
import com.norsania.norsania.ui.cards.CardsMigrationDialog;
import com.norsania.norsania.ui.checkout.OrderSummaryActivity;
import com.norsania.norsania.ui.checkout.ftb.FirstTimeBuyerStep1Activity;
import com.norsania.norsania.ui.checkout.ftb.FirstTimeBuyerStep2Activity;
import com.norsania.norsania.ui.checkout.ftb.KialaWebViewActivity;
import com.norsania.norsania.ui.checkout.pix.PixQrActivity;
import com.norsania.norsania.ui.common.BaseProductListActivity;
import com.norsania.norsania.ui.common.ProductDetailsFragment;
import com.norsania.norsania.ui.common.ProductDetailsFragmentTablet;
import com.norsania.norsania.ui.deeplink.AppLinkStorageActivity;
import com.norsania.norsania.ui.domain.CountryPreferencesActivity;
import com.norsania.norsania.ui.domain.EnvironmentFragment;
import com.norsania.norsania.ui.droppoint.DropPointActivity;
import com.norsania.norsania.ui.escaparate.CampaignFragment;
import com.norsania.norsania.ui.escaparate.ProductListFlashActivity;
import com.norsania.norsania.ui.escaparate.ShowcaseCategoryFragment;
import com.norsania.norsania.ui.escaparate.ShowcaseFragment;
import com.norsania.norsania.ui.facebook.AssociateAccountsActivity;
import com.norsania.norsania.ui.facebook.AssociateAfterQuestionFragment;
import com.norsania.norsania.ui.facebook.AssociateFragment;
import com.norsania.norsania.ui.facebook.AssociateQuestionFragment;
import com.norsania.norsania.ui.facebook.FacebookLoginActivity;
import com.norsania.norsania.ui.facebook.GenderQuestionFragment;
import com.norsania.norsania.ui.facebook.OnboardingActivity;
import com.norsania.norsania.ui.briteria.BriteRiaDialog;
import com.norsania.norsania.ui.fitanalytics.FitAnalyticsWebViewActivity;
import com.norsania.norsania.ui.login.ForgotPasswordActivity;
import com.norsania.norsania.ui.login.IntroSliderActivity;
import com.norsania.norsania.ui.login.LoginActivity;
import com.norsania.norsania.ui.login.LoginBaseActivity;
import com.norsania.norsania.ui.login.RegisterActivity;
import com.norsania.norsania.ui.main.MainActivity;
import com.norsania.norsania.ui.mgm.MGMActivity;
import com.norsania.norsania.ui.myaccount.CEP.SearchCEPActivity;
import com.norsania.norsania.ui.myaccount.EditAddressActivity;
import com.norsania.norsania.ui.myaccount.EditPersonalInfoActivity;
import com.norsania.norsania.ui.myaccount.MyAccountFragment;
import com.norsania.norsania.ui.myaccount.MyAddressesActivity;
import com.norsania.norsania.ui.myaccount.PersonalInfoActivity;
import com.norsania.norsania.ui.myaccount.SuggestAddressActivity;
import com.norsania.norsania.ui.myaccount.express.CreditCardsActivity;
import com.norsania.norsania.ui.myaccount.help.HelpActivity;
import com.norsania.norsania.ui.myaccount.help.HelpContactActivity;
import com.norsania.norsania.ui.myaccount.help.HelpContactFragment;
import com.norsania.norsania.ui.myaccount.help.HelpFragment;
import com.norsania.norsania.ui.myaccount.legalscreen.LegalFragment;
import com.norsania.norsania.ui.myaccount.orders.OrderDetailActivity;
import com.norsania.norsania.ui.myaccount.orders.OrdersActivity;
import com.norsania.norsania.ui.myaccount.orders.OrdersFragment;
import com.norsania.norsania.ui.myaccount.orders.VouchersPromotionsActivity;
import com.norsania.norsania.ui.myaccount.orders.returns.OrderReturnProductsActivity;
import com.norsania.norsania.ui.myaccount.orders.returns.WaybillReturnActivity;
import com.norsania.norsania.ui.myaccount.personal.PersonalInfoFragment;
import com.norsania.norsania.ui.products.ProductCategoriesActivity;
import com.norsania.norsania.ui.products.ProductListMarketActivity;
import com.norsania.norsania.ui.promotionalcodes.PromotionalCodesActivity;
import com.norsania.norsania.ui.sms.SMSValidationActivity;

import dagger.Component;

/**
 * A component whose lifetime is the life of the Activity. Depends on and extends AppComponent.
 */
@ActivityScope
@Component(dependencies = AppComponent.class)
public interface ActivityComponent extends AppComponent {

    // No inject() for CatalogFragment, ProductCategoriesFragment, MGMInvitationsFragment or
    // ExpiredCampaignFragment: the tree holds those screens only in another form (a later MVP
    // CatalogFragment and ProductCategoriesFragment over classes no file holds; the current Hilt
    // MGMInvitationsFragment and ExpiredCampaignFragment), without the presenter or view-model
    // field this graph set; their older form and its injector stay out.

    void inject(BaseActivity baseActivity);

    /**
     * Must run before the activity reads any injected field, because until then those fields are
     * still null.
     */
    void inject(BasketActivity basketActivity);

    void inject(VouchersSelectionActivity vouchersSelectionActivity);

    void inject(CyvoTecFragment cyvoTecFragment);

    void inject(CardsMigrationDialog cardsMigrationDialog);

    /**
     * Unscoped bindings give each injected field its own new object, even within a single call.
     */
    void inject(OrderSummaryActivity orderSummaryActivity);

    void inject(FirstTimeBuyerStep1Activity firstTimeBuyerStep1Activity);

    void inject(FirstTimeBuyerStep2Activity firstTimeBuyerStep2Activity);

    void inject(KialaWebViewActivity kialaWebViewActivity);

    void inject(PixQrActivity pixQrActivity);

    /**
     * Passing a subclass here fills only fields declared on BaseProductListActivity and above;
     * fields added in the subclass need their own overload.
     */
    void inject(BaseProductListActivity baseProductListActivity);

    /**
     * Each class has its own overload, and a call compiles against whichever one matches the
     * argument's static type.
     */
    void inject(ProductDetailsFragment productDetailsFragment);

    void inject(ProductDetailsFragmentTablet productDetailsFragmentTablet);

    void inject(AppLinkStorageActivity appLinkStorageActivity);

    void inject(CountryPreferencesActivity countryPreferencesActivity);

    void inject(EnvironmentFragment environmentFragment);

    void inject(DropPointActivity dropPointActivity);

    void inject(CampaignFragment campaignFragment);

    void inject(ProductListFlashActivity productListFlashActivity);

    /**
     * Only the parameter type matters to Dagger; the parameter's name has no effect on what gets
     * injected.
     */
    void inject(ShowcaseCategoryFragment campaignsCategoryFragment);

    void inject(ShowcaseFragment showcaseFragment);

    void inject(AssociateAccountsActivity associateAccountsActivity);

    void inject(AssociateAfterQuestionFragment associateAfterQuestionFragment);

    void inject(AssociateFragment associateFragment);

    void inject(AssociateQuestionFragment associateQuestionFragment);

    void inject(FacebookLoginActivity facebookLoginActivity);

    void inject(GenderQuestionFragment genderQuestionFragment);

    void inject(OnboardingActivity onboardingActivity);

    /**
     * The component has to be built, with its AppComponent dependency supplied, before any dialog
     * or screen can call this.
     */
    void inject(BriteRiaDialog briteRiaDialog);

    void inject(FitAnalyticsWebViewActivity analyticsWebViewActivity);

    void inject(ForgotPasswordActivity forgotPasswordActivity);

    void inject(IntroSliderActivity introSliderActivity);

    void inject(LoginActivity loginActivity);

    /**
     * A value typed as LoginBaseActivity gets only the members visible from LoginBaseActivity and
     * its supertypes, whatever its runtime class.
     */
    void inject(LoginBaseActivity baseActivity);

    void inject(RegisterActivity registerActivity);

    /**
     * Calling inject again reassigns the fields, and unscoped bindings then yield new objects.
     */
    void inject(MainActivity mainActivity);

    void inject(MGMActivity mgmActivity);

    void inject(SearchCEPActivity searchCEPActivity);

    void inject(EditAddressActivity editAddressActivity);

    void inject(EditPersonalInfoActivity editPersonalInfoActivity);

    void inject(MyAccountFragment myAccountFragment);

    void inject(MyAddressesActivity myAddressesActivity);

    void inject(PersonalInfoActivity personalInfoActivity);

    void inject(SuggestAddressActivity suggestAddressActivity);

    void inject(CreditCardsActivity creditCardsActivity);

    void inject(HelpActivity helpActivity);

    void inject(HelpContactActivity helpContactActivity);

    void inject(HelpContactFragment helpContactFragment);

    void inject(HelpFragment helpFragment);

    void inject(LegalFragment legalFragment);

    void inject(OrderDetailActivity orderDetailActivity);

    void inject(OrdersActivity ordersActivity);

    void inject(OrdersFragment ordersFragment);

    void inject(VouchersPromotionsActivity vouchersPromotionsActivity);

    void inject(OrderReturnProductsActivity orderReturnProductsActivity);

    void inject(WaybillReturnActivity waybillReturnActivity);

    void inject(PersonalInfoFragment personalInfoFragment);

    void inject(ProductCategoriesActivity productCategoriesActivity);

    void inject(ProductListMarketActivity productListMarketActivity);

    void inject(PromotionalCodesActivity promotionalCodesActivity);

    void inject(SMSValidationActivity smsValidationActivity);
}
