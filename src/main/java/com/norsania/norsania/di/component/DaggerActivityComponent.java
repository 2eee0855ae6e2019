/*
 * Supplies activity-level objects by resolving every dependency through one AppComponent that is
 * handed in through the nested Builder. Provision methods pass AppComponent values straight
 * through after a null check. The inject methods fill fields on objects that callers or the
 * platform already created, setting superclass members first and then the subclass's own.
 * Presenters, view-model factories, use cases, repositories, mappers and data sources are built on
 * each call by small private methods that chain into one another, and none of them is cached in
 * this class. Only values fetched from AppComponent can be shared between screens, and whether
 * they are depends on how AppComponent provides them.
 */
package com.norsania.norsania.di.component;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;

import androidx.core.app.NotificationManagerCompat;

import com.ad4screen.sdk.A4S;
import com.norsania.data.providers.ConsentPreferenceProvider;
import com.norsania.data.providers.CountryProvider;
import com.norsania.data.providers.PreferenceProvider;
import com.norsania.domain.cardsmigration.usecases.CreateAgreementsConsent;
import com.norsania.domain.cardsmigration.usecases.GetCardsMigrationShown;
import com.norsania.domain.myaccount.orders.mappers.SelectedReturnableRowMapper;
import com.norsania.domain.repositories.CardsMigrationRepositoryContract;
import com.norsania.domain.repositories.FeaturesRepositoryContract;
import com.norsania.domain.repositories.FirebaseRepositoryContract;
import com.norsania.domain.repositories.OrdersRepositoryContract;
import com.norsania.domain.repositories.ReturnsRepositoryContract;
import com.norsania.domain.repositories.TransactionsRepositoryContract;
import com.norsania.domain.repositories.UserDetailsRepositoryContract;
import com.norsania.presentation.providers.NetworkProvider;
import com.norsania.presentation.providers.SchedulersProvider;
import com.norsania.norsania.app.TimeProvider;
import com.norsania.norsania.data.cache.search.CacheSeltaRiaSearchItemsDataSource;
import com.norsania.norsania.data.campaign.CampaignRepository;
import com.norsania.norsania.data.campaign.dataSource.network.CampaignMapper;
import com.norsania.norsania.data.campaign.dataSource.network.CampaignNetworkDataSource;
import com.norsania.norsania.data.country.CountriesDataSource;
import com.norsania.norsania.data.legal.LegalInfoStatus;
import com.norsania.norsania.data.legal.LegalOptionsDataSource;
import com.norsania.norsania.data.myaccount.address.local.AddressLocalDataSource;
import com.norsania.norsania.data.myaccount.address.network.AddressInfoTypeNetworkDataSource;
import com.norsania.norsania.data.myaccount.address.network.AddressNetworkDataSource;
import com.norsania.norsania.data.myaccount.address.network.MemberAddressMapper;
import com.norsania.norsania.data.myaccount.local.MyAccountLocalDataSource;
import com.norsania.norsania.data.myaccount.network.MemberDataMapper;
import com.norsania.norsania.data.myaccount.network.MyAccountMapper;
import com.norsania.norsania.data.myaccount.network.MyAccountNetworkDataSource;
import com.norsania.norsania.data.net.search.MenuFilter;
import com.norsania.norsania.data.net.search.MenuMapper;
import com.norsania.norsania.data.net.search.NetworkSeltaRiaSuggestionsDataSource;
import com.norsania.norsania.data.net.search.SectionNameMenuFilterPredicate;
import com.norsania.norsania.data.product.ProductMapper;
import com.norsania.norsania.data.url.UrlDataSource;
import com.norsania.norsania.domain.campaign.useCase.GetCampaignPreOpenUC;
import com.norsania.norsania.domain.myaccount.legal.GetLegalOptionsUseCase;
import com.norsania.norsania.domain.myaccount.legal.LegalRepository;
import com.norsania.norsania.domain.myaccount.personal.address.repository.AddressRepository;
import com.norsania.norsania.domain.myaccount.personal.address.usecase.DeletePersonalAddressUC;
import com.norsania.norsania.domain.myaccount.personal.repository.MyAccountRepository;
import com.norsania.norsania.domain.myaccount.personal.usecase.GetIsPremiumUC;
import com.norsania.norsania.domain.myaccount.personal.usecase.GetPersonalInfoUC;
import com.norsania.norsania.domain.repository.CountryRepository;
import com.norsania.norsania.domain.repository.SeltaRiaSuggestionsRepository;
import com.norsania.norsania.domain.repository.ProductRepository;
import com.norsania.norsania.domain.usecase.CheckChatAvailabilityUC;
import com.norsania.norsania.domain.usecase.CheckIsBrasilUC;
import com.norsania.norsania.domain.usecase.GetHelpCategoriesUC;
import com.norsania.norsania.domain.usecase.briteria.GetProductInfoUC;
import com.norsania.norsania.helpers.fabric.ErrorReporter;
import com.norsania.norsania.manager.AddressInfoTypesManager;
import com.norsania.norsania.manager.AddressInfoTypesManager_MembersInjector;
import com.norsania.norsania.manager.BasketManager;
import com.norsania.norsania.manager.CEPDataManager;
import com.norsania.norsania.manager.CEPDataManager_Factory;
import com.norsania.norsania.manager.CEPDataManager_MembersInjector;
import com.norsania.norsania.manager.ChatProviderManager;
import com.norsania.norsania.manager.ChatProviderManager_MembersInjector;
import com.norsania.norsania.manager.CheckOutManager;
import com.norsania.norsania.manager.CheckOutManager_MembersInjector;
import com.norsania.norsania.manager.ContactManager;
import com.norsania.norsania.manager.ContactManager_MembersInjector;
import com.norsania.norsania.manager.CreditCardsManager;
import com.norsania.norsania.manager.CreditCardsManager_MembersInjector;
import com.norsania.norsania.manager.DiscountManager;
import com.norsania.norsania.manager.DiscountManager_MembersInjector;
import com.norsania.norsania.manager.DropPointManager;
import com.norsania.norsania.manager.DropPointManager_MembersInjector;
import com.norsania.norsania.manager.EnvironmentManager;
import com.norsania.norsania.manager.FacebookLoginManager;
import com.norsania.norsania.manager.FacebookLoginManager_MembersInjector;
import com.norsania.norsania.manager.FitAnalyticsManager;
import com.norsania.norsania.manager.FitAnalyticsManager_MembersInjector;
import com.norsania.norsania.manager.ImagesManager;
import com.norsania.norsania.manager.ImagesManager_MembersInjector;
import com.norsania.norsania.manager.MemberManager;
import com.norsania.norsania.manager.MemberManager_MembersInjector;
import com.norsania.norsania.manager.MyAccountManager;
import com.norsania.norsania.manager.NotificationsManager;
import com.norsania.norsania.manager.NotificationsManager_MembersInjector;
import com.norsania.norsania.manager.OneTrustSDKManager;
import com.norsania.norsania.manager.ProductDetailManager;
import com.norsania.norsania.manager.ProductDetailManager_MembersInjector;
import com.norsania.norsania.manager.ProductFiltersValidator;
import com.norsania.norsania.manager.ProductManager;
import com.norsania.norsania.manager.ProductManager_MembersInjector;
import com.norsania.norsania.manager.ReturnsManager;
import com.norsania.norsania.manager.ReturnsManager_MembersInjector;
import com.norsania.norsania.manager.SessionManager;
import com.norsania.norsania.manager.SessionManager_MembersInjector;
import com.norsania.norsania.manager.ShowcaseManager;
import com.norsania.norsania.manager.ShowcaseManager_MembersInjector;
import com.norsania.norsania.manager.SuggestionsManager;
import com.norsania.norsania.manager.SuggestionsManager_MembersInjector;
import com.norsania.norsania.manager.myaccount.OrdersManager;
import com.norsania.norsania.manager.myaccount.OrdersManager_MembersInjector;
import com.norsania.norsania.manager.myaccount.SponsorManager;
import com.norsania.norsania.manager.myaccount.SponsorManager_MembersInjector;
import com.norsania.norsania.mapper.PriceMapper;
import com.norsania.norsania.marketplace.managers.TrackerConfigurationProvider;
import com.norsania.norsania.marketplace.managers.TrackerManager;
import com.norsania.norsania.marketplace.managers.TrackerManager_MembersInjector;
import com.norsania.norsania.marketplace.managers.basket.BasketCounter;
import com.norsania.norsania.marketplace.managers.basket.BasketMarketplaceManager;
import com.norsania.norsania.marketplace.managers.basket.BasketMarketplaceManager_MembersInjector;
import com.norsania.norsania.marketplace.managers.basket.BasketRequestsManager;
import com.norsania.norsania.marketplace.managers.basket.BasketRequestsManager_Factory;
import com.norsania.norsania.marketplace.managers.basket.BasketRequestsManager_MembersInjector;
import com.norsania.norsania.marketplace.managers.basket.BasketStatus;
import com.norsania.norsania.marketplace.managers.basket.BasketStatusManager;
import com.norsania.norsania.marketplace.managers.basket.BasketStatusManager_MembersInjector;
import com.norsania.norsania.marketplace.view.productListing.MyAccountDataProvider;
import com.norsania.norsania.marketplace.view.search.SearchConfig;
import com.norsania.norsania.marketplace.view.search.SearchQueryValidator;
import com.norsania.norsania.marketplace.ws.parser.basket.BasketParser;
import com.norsania.norsania.model.myaccount.MemberDataAddressBuilder;
import com.norsania.norsania.model.myaccount.help.HelpData;
import com.norsania.norsania.presentation.BasePresenter_MembersInjector;
import com.norsania.norsania.presentation.basket.BasketPresenter;
import com.norsania.norsania.presentation.basket.BasketPresenter_Factory;
import com.norsania.norsania.presentation.basket.BasketPresenter_MembersInjector;
import com.norsania.norsania.presentation.campaign.CampaignPresenter;
import com.norsania.norsania.presentation.campaign.CampaignPresenter_Factory;
import com.norsania.norsania.presentation.campaign.preview.CyvoTecViewModel;
import com.norsania.norsania.presentation.checkout.OrderSummaryPresenter;
import com.norsania.norsania.presentation.checkout.OrderSummaryPresenter_Factory;
import com.norsania.norsania.presentation.checkout.ftb.FirstTimeBuyerStep1Presenter;
import com.norsania.norsania.presentation.checkout.ftb.FirstTimeBuyerStep1Presenter_Factory;
import com.norsania.norsania.presentation.checkout.ftb.FirstTimeBuyerStep1Presenter_MembersInjector;
import com.norsania.norsania.presentation.checkout.ftb.FirstTimeBuyerStep2Presenter;
import com.norsania.norsania.presentation.checkout.ftb.FirstTimeBuyerStep2Presenter_Factory;
import com.norsania.norsania.presentation.checkout.ftb.FirstTimeBuyerStep2Presenter_MembersInjector;
import com.norsania.norsania.presentation.checkout.ftb.KialaWebViewPresenter;
import com.norsania.norsania.presentation.checkout.ftb.KialaWebViewPresenter_Factory;
import com.norsania.norsania.presentation.checkout.ftb.KialaWebViewPresenter_MembersInjector;
import com.norsania.norsania.presentation.checkout.pix.PixQrPresenter;
import com.norsania.norsania.presentation.checkout.pix.PixQrPresenter_Factory;
import com.norsania.norsania.presentation.deeplink.AppLinkPresenter;
import com.norsania.norsania.presentation.deeplink.AppLinkPresenter_Factory;
import com.norsania.norsania.presentation.deeplink.AppLinkPresenter_MembersInjector;
import com.norsania.norsania.presentation.droppoint.DropPointPresenter;
import com.norsania.norsania.presentation.fitanalytics.FitAnalyticsWebViewPresenter;
import com.norsania.norsania.presentation.fitanalytics.FitAnalyticsWebViewPresenter_Factory;
import com.norsania.norsania.presentation.fitanalytics.FitAnalyticsWebViewPresenter_MembersInjector;
import com.norsania.norsania.presentation.help.HelpContactPresenter;
import com.norsania.norsania.presentation.help.HelpContactPresenter_Factory;
import com.norsania.norsania.presentation.help.HelpContactPresenter_MembersInjector;
import com.norsania.norsania.presentation.login.ForgotPasswordPresenter;
import com.norsania.norsania.presentation.login.ForgotPasswordPresenter_Factory;
import com.norsania.norsania.presentation.login.ForgotPasswordPresenter_MembersInjector;
import com.norsania.norsania.presentation.login.IntroSliderPresenter;
import com.norsania.norsania.presentation.login.IntroSliderPresenter_Factory;
import com.norsania.norsania.presentation.login.IntroSliderPresenter_MembersInjector;
import com.norsania.norsania.presentation.login.LoginBasePresenter;
import com.norsania.norsania.presentation.login.LoginBasePresenter_Factory;
import com.norsania.norsania.presentation.login.LoginBasePresenter_MembersInjector;
import com.norsania.norsania.presentation.login.LoginTracker;
import com.norsania.norsania.presentation.login.NorsaniaTrackProvider;
import com.norsania.norsania.presentation.login.RegisterErrorMapper;
import com.norsania.norsania.presentation.login.RegisterPresenter;
import com.norsania.norsania.presentation.login.RegisterPresenter_Factory;
import com.norsania.norsania.presentation.mgm.MGMPresenter;
import com.norsania.norsania.presentation.mgm.MGMPresenter_Factory;
import com.norsania.norsania.presentation.myaccount.CreditCardsPresenter;
import com.norsania.norsania.presentation.myaccount.EditAddressPresenter;
import com.norsania.norsania.presentation.myaccount.EditAddressPresenter_Factory;
import com.norsania.norsania.presentation.myaccount.EditAddressPresenter_MembersInjector;
import com.norsania.norsania.presentation.myaccount.EditPersonalInfoPresenter;
import com.norsania.norsania.presentation.myaccount.EditPersonalInfoPresenter_Factory;
import com.norsania.norsania.presentation.myaccount.EditPersonalInfoPresenter_MembersInjector;
import com.norsania.norsania.presentation.myaccount.MyAccountPresenter;
import com.norsania.norsania.presentation.myaccount.MyAccountPresenter_Factory;
import com.norsania.norsania.presentation.myaccount.MyAccountPresenter_MembersInjector;
import com.norsania.norsania.presentation.myaccount.MyAddressesPresenter;
import com.norsania.norsania.presentation.myaccount.MyAddressesPresenter_Factory;
import com.norsania.norsania.presentation.myaccount.MyAddressesPresenter_MembersInjector;
import com.norsania.norsania.presentation.myaccount.OrderDetailPresenter;
import com.norsania.norsania.presentation.myaccount.OrderDetailPresenter_Factory;
import com.norsania.norsania.presentation.myaccount.OrderDetailPresenter_MembersInjector;
import com.norsania.norsania.presentation.myaccount.OrdersPresenter;
import com.norsania.norsania.presentation.myaccount.OrdersPresenter_Factory;
import com.norsania.norsania.presentation.myaccount.OrdersPresenter_MembersInjector;
import com.norsania.norsania.presentation.myaccount.OrdersSharedPresenter;
import com.norsania.norsania.presentation.myaccount.OrdersSharedPresenter_Factory;
import com.norsania.norsania.presentation.myaccount.PersonalInfoPresenter;
import com.norsania.norsania.presentation.myaccount.PersonalInfoPresenter_Factory;
import com.norsania.norsania.presentation.myaccount.PersonalInfoPresenter_MembersInjector;
import com.norsania.norsania.presentation.myaccount.SearchCEPPresenter;
import com.norsania.norsania.presentation.myaccount.SearchCEPPresenter_Factory;
import com.norsania.norsania.presentation.myaccount.SearchCEPPresenter_MembersInjector;
import com.norsania.norsania.presentation.myaccount.SuggestAddressPresenter;
import com.norsania.norsania.presentation.myaccount.SuggestAddressPresenter_Factory;
import com.norsania.norsania.presentation.myaccount.SuggestAddressPresenter_MembersInjector;
import com.norsania.norsania.presentation.productdetail.ProductDetailPresenter;
import com.norsania.norsania.presentation.productdetail.ProductDetailPresenter_Factory;
import com.norsania.norsania.presentation.productdetail.ProductDetailPresenter_MembersInjector;
import com.norsania.norsania.presentation.productlist.ProductListFlashPresenter;
import com.norsania.norsania.presentation.productlist.ProductListFlashPresenter_Factory;
import com.norsania.norsania.presentation.productlist.ProductListFlashPresenter_MembersInjector;
import com.norsania.norsania.presentation.productlist.ProductListMarketPresenter;
import com.norsania.norsania.presentation.productlist.ProductListMarketPresenter_Factory;
import com.norsania.norsania.presentation.productlist.ProductListMarketPresenter_MembersInjector;
import com.norsania.norsania.presentation.productlist.ProductListPresenter_MembersInjector;
import com.norsania.norsania.presentation.products.ProductCategoriesPresenter;
import com.norsania.norsania.presentation.products.ProductCategoriesPresenter_Factory;
import com.norsania.norsania.presentation.products.ProductCategoriesPresenter_MembersInjector;
import com.norsania.norsania.presentation.promotionalcodes.PromotionalCodesPresenter;
import com.norsania.norsania.presentation.promotionalcodes.PromotionalCodesPresenter_Factory;
import com.norsania.norsania.presentation.promotionalcodes.PromotionalCodesPresenter_MembersInjector;
import com.norsania.norsania.presentation.returns.OrderReturnProductsPresenter;
import com.norsania.norsania.presentation.returns.OrderReturnProductsPresenter_Factory;
import com.norsania.norsania.presentation.returns.OrderReturnProductsPresenter_MembersInjector;
import com.norsania.norsania.presentation.returns.WaybillReturnPresenter;
import com.norsania.norsania.presentation.returns.WaybillReturnPresenter_Factory;
import com.norsania.norsania.presentation.returns.WaybillReturnPresenter_MembersInjector;
import com.norsania.norsania.presentation.showcase.ShowcaseCategoryPresenter;
import com.norsania.norsania.presentation.showcase.ShowcaseCategoryPresenter_Factory;
import com.norsania.norsania.presentation.showcase.ShowcasePresenter;
import com.norsania.norsania.presentation.showcase.ShowcasePresenter_Factory;
import com.norsania.norsania.presentation.showcase.ShowcasePresenter_MembersInjector;
import com.norsania.norsania.presentation.sms.SMSValidationPresenter;
import com.norsania.norsania.presentation.sms.SMSValidationPresenter_Factory;
import com.norsania.norsania.presentation.sms.SMSValidationPresenter_MembersInjector;
import com.norsania.norsania.presentation.vouchers.VouchersPromotionsPresenter;
import com.norsania.norsania.presentation.vouchers.VouchersPromotionsPresenter_Factory;
import com.norsania.norsania.presentation.vouchers.VouchersPromotionsPresenter_MembersInjector;
import com.norsania.norsania.presentation.vouchers.VouchersSelectionPresenter;
import com.norsania.norsania.presentation.vouchers.VouchersSelectionPresenter_Factory;
import com.norsania.norsania.presentation.vouchers.VouchersSelectionPresenter_MembersInjector;
import com.norsania.norsania.track.adjust.AdjustConfiguration;
import com.norsania.norsania.ui.base.BaseActivity;
import com.norsania.norsania.ui.base.BaseActivity_MembersInjector;
import com.norsania.norsania.ui.basket.BasketActivity;
import com.norsania.norsania.ui.basket.BasketActivity_MembersInjector;
import com.norsania.norsania.ui.basket.VouchersSelectionActivity;
import com.norsania.norsania.ui.basket.VouchersSelectionActivity_MembersInjector;
import com.norsania.norsania.ui.campaign.preview.CyvoTecFragment;
import com.norsania.norsania.ui.campaign.preview.CyvoTecFragment_MembersInjector;
import com.norsania.norsania.ui.campaign.preview.CyvoTecMapper;
import com.norsania.norsania.ui.cards.CardsMigrationDialog;
import com.norsania.norsania.ui.cards.CardsMigrationDialog_MembersInjector;
import com.norsania.norsania.ui.cards.CardsMigrationPresenter;
import com.norsania.norsania.ui.cards.CardsMigrationPresenter_Factory;
import com.norsania.norsania.ui.checkout.OrderSummaryActivity;
import com.norsania.norsania.ui.checkout.OrderSummaryActivity_MembersInjector;
import com.norsania.norsania.ui.checkout.ftb.FirstTimeBuyerStep1Activity;
import com.norsania.norsania.ui.checkout.ftb.FirstTimeBuyerStep1Activity_MembersInjector;
import com.norsania.norsania.ui.checkout.ftb.FirstTimeBuyerStep2Activity;
import com.norsania.norsania.ui.checkout.ftb.FirstTimeBuyerStep2Activity_MembersInjector;
import com.norsania.norsania.ui.checkout.ftb.KialaWebViewActivity;
import com.norsania.norsania.ui.checkout.ftb.KialaWebViewActivity_MembersInjector;
import com.norsania.norsania.ui.checkout.pix.PixQrActivity;
import com.norsania.norsania.ui.checkout.pix.PixQrActivity_MembersInjector;
import com.norsania.norsania.ui.common.BaseProductListActivity;
import com.norsania.norsania.ui.common.BaseProductListActivity_MembersInjector;
import com.norsania.norsania.ui.common.ProductDetailsFragment;
import com.norsania.norsania.ui.common.ProductDetailsFragmentBase_MembersInjector;
import com.norsania.norsania.ui.common.ProductDetailsFragmentTablet;
import com.norsania.norsania.ui.common.ResourcesProvider;
import com.norsania.norsania.ui.common.date.DateFormatter;
import com.norsania.norsania.ui.common.date.DateParser;
import com.norsania.norsania.ui.common.date.DateSplitter;
import com.norsania.norsania.ui.common.date.HumanFormatter;
import com.norsania.norsania.ui.common.date.HumanFormatterResources;
import com.norsania.norsania.ui.deeplink.AppLinkStorageActivity;
import com.norsania.norsania.ui.deeplink.AppLinkStorageActivity_MembersInjector;
import com.norsania.norsania.ui.domain.CountryPreferencesActivity;
import com.norsania.norsania.ui.domain.CountryPreferencesActivity_MembersInjector;
import com.norsania.norsania.ui.domain.EnvironmentFragment;
import com.norsania.norsania.ui.droppoint.DropPointActivity;
import com.norsania.norsania.ui.droppoint.DropPointActivity_MembersInjector;
import com.norsania.norsania.ui.escaparate.CampaignFragment;
import com.norsania.norsania.ui.escaparate.CampaignFragment_MembersInjector;
import com.norsania.norsania.ui.escaparate.ProductListFlashActivity;
import com.norsania.norsania.ui.escaparate.ProductListFlashActivity_MembersInjector;
import com.norsania.norsania.ui.escaparate.ShowcaseCategoryFragment;
import com.norsania.norsania.ui.escaparate.ShowcaseCategoryFragment_MembersInjector;
import com.norsania.norsania.ui.escaparate.ShowcaseFragment;
import com.norsania.norsania.ui.escaparate.ShowcaseFragment_MembersInjector;
import com.norsania.norsania.ui.facebook.AssociateAccountsActivity;
import com.norsania.norsania.ui.facebook.AssociateAccountsActivity_MembersInjector;
import com.norsania.norsania.ui.facebook.AssociateAfterQuestionFragment;
import com.norsania.norsania.ui.facebook.AssociateAfterQuestionFragment_MembersInjector;
import com.norsania.norsania.ui.facebook.AssociateFragment;
import com.norsania.norsania.ui.facebook.AssociateFragment_MembersInjector;
import com.norsania.norsania.ui.facebook.AssociateQuestionFragment;
import com.norsania.norsania.ui.facebook.AssociateQuestionFragment_MembersInjector;
import com.norsania.norsania.ui.facebook.FacebookLoginActivity;
import com.norsania.norsania.ui.facebook.FacebookLoginActivity_MembersInjector;
import com.norsania.norsania.ui.facebook.GenderQuestionFragment;
import com.norsania.norsania.ui.facebook.GenderQuestionFragment_MembersInjector;
import com.norsania.norsania.ui.facebook.OnboardingActivity;
import com.norsania.norsania.ui.facebook.OnboardingActivity_MembersInjector;
import com.norsania.norsania.ui.briteria.BriteRiaDialog;
import com.norsania.norsania.ui.briteria.BriteRiaDialog_MembersInjector;
import com.norsania.norsania.ui.briteria.BriteRiaMapper;
import com.norsania.norsania.ui.briteria.BriteRiaTracker;
import com.norsania.norsania.ui.briteria.BriteRiaViewModelFactory;
import com.norsania.norsania.ui.fitanalytics.FitAnalyticsWebViewActivity;
import com.norsania.norsania.ui.fitanalytics.FitAnalyticsWebViewActivity_MembersInjector;
import com.norsania.norsania.ui.login.ForgotPasswordActivity;
import com.norsania.norsania.ui.login.ForgotPasswordActivity_MembersInjector;
import com.norsania.norsania.ui.login.IntroSliderActivity;
import com.norsania.norsania.ui.login.IntroSliderActivity_MembersInjector;
import com.norsania.norsania.ui.login.LoginActivity;
import com.norsania.norsania.ui.login.LoginBaseActivity;
import com.norsania.norsania.ui.login.LoginBaseActivity_MembersInjector;
import com.norsania.norsania.ui.login.RegisterActivity;
import com.norsania.norsania.ui.login.RegisterActivity_MembersInjector;
import com.norsania.norsania.ui.main.MainActivity;
import com.norsania.norsania.ui.mgm.MGMActivity;
import com.norsania.norsania.ui.mgm.MGMActivity_MembersInjector;
import com.norsania.norsania.ui.myaccount.CEP.SearchCEPActivity;
import com.norsania.norsania.ui.myaccount.CEP.SearchCEPActivity_MembersInjector;
import com.norsania.norsania.ui.myaccount.EditAddressActivity;
import com.norsania.norsania.ui.myaccount.EditAddressActivity_MembersInjector;
import com.norsania.norsania.ui.myaccount.EditPersonalInfoActivity;
import com.norsania.norsania.ui.myaccount.EditPersonalInfoActivity_MembersInjector;
import com.norsania.norsania.ui.myaccount.MyAccountFragment;
import com.norsania.norsania.ui.myaccount.MyAccountFragment_MembersInjector;
import com.norsania.norsania.ui.myaccount.MyAddressesActivity;
import com.norsania.norsania.ui.myaccount.MyAddressesActivity_MembersInjector;
import com.norsania.norsania.ui.myaccount.PersonalInfoActivity;
import com.norsania.norsania.ui.myaccount.PersonalInfoActivity_MembersInjector;
import com.norsania.norsania.ui.myaccount.SuggestAddressActivity;
import com.norsania.norsania.ui.myaccount.SuggestAddressActivity_MembersInjector;
import com.norsania.norsania.ui.myaccount.express.CreditCardsActivity;
import com.norsania.norsania.ui.myaccount.express.CreditCardsActivity_MembersInjector;
import com.norsania.norsania.ui.myaccount.help.HelpActivity;
import com.norsania.norsania.ui.myaccount.help.HelpContactActivity;
import com.norsania.norsania.ui.myaccount.help.HelpContactFragment;
import com.norsania.norsania.ui.myaccount.help.HelpContactFragment_MembersInjector;
import com.norsania.norsania.ui.myaccount.help.HelpFragment;
import com.norsania.norsania.ui.myaccount.help.HelpFragment_MembersInjector;
import com.norsania.norsania.ui.myaccount.help.HelpMapper;
import com.norsania.norsania.ui.myaccount.help.HelpViewModelFactory;
import com.norsania.norsania.ui.myaccount.legalscreen.LegalFragment;
import com.norsania.norsania.ui.myaccount.legalscreen.LegalFragment_MembersInjector;
import com.norsania.norsania.ui.myaccount.legalscreen.LegalMapper;
import com.norsania.norsania.ui.myaccount.legalscreen.LegalScreenViewModelFactory;
import com.norsania.norsania.ui.myaccount.orders.OrderDetailActivity;
import com.norsania.norsania.ui.myaccount.orders.OrderDetailActivity_MembersInjector;
import com.norsania.norsania.ui.myaccount.orders.OrdersActivity;
import com.norsania.norsania.ui.myaccount.orders.OrdersActivity_MembersInjector;
import com.norsania.norsania.ui.myaccount.orders.OrdersFragment;
import com.norsania.norsania.ui.myaccount.orders.OrdersFragment_MembersInjector;
import com.norsania.norsania.ui.myaccount.orders.VouchersPromotionsActivity;
import com.norsania.norsania.ui.myaccount.orders.VouchersPromotionsActivity_MembersInjector;
import com.norsania.norsania.ui.myaccount.orders.returns.OrderReturnProductsActivity;
import com.norsania.norsania.ui.myaccount.orders.returns.OrderReturnProductsActivity_MembersInjector;
import com.norsania.norsania.ui.myaccount.orders.returns.WaybillReturnActivity;
import com.norsania.norsania.ui.myaccount.orders.returns.WaybillReturnActivity_MembersInjector;
import com.norsania.norsania.ui.myaccount.personal.PersonalInfoFactory;
import com.norsania.norsania.ui.myaccount.personal.PersonalInfoFragment;
import com.norsania.norsania.ui.myaccount.personal.PersonalInfoFragment_MembersInjector;
import com.norsania.norsania.ui.myaccount.personal.PersonalInfoMapper;
import com.norsania.norsania.ui.products.ProductCategoriesActivity;
import com.norsania.norsania.ui.products.ProductCategoriesActivity_MembersInjector;
import com.norsania.norsania.ui.products.ProductListMarketActivity;
import com.norsania.norsania.ui.products.ProductListMarketActivity_MembersInjector;
import com.norsania.norsania.ui.promotionalcodes.PromotionalCodesActivity;
import com.norsania.norsania.ui.promotionalcodes.PromotionalCodesActivity_MembersInjector;
import com.norsania.norsania.ui.sms.SMSValidationActivity;
import com.norsania.norsania.ui.sms.SMSValidationActivity_MembersInjector;
import com.norsania.norsania.utils.ABTestManager;
import com.norsania.norsania.validation.FieldValidator;
import com.norsania.norsania.ws.retrofit.api.AddressInfoTypesApi;
import com.norsania.norsania.ws.retrofit.api.BasketApi;
import com.norsania.norsania.ws.retrofit.api.CEPDataApi;
import com.norsania.norsania.ws.retrofit.api.ChatProviderApi;
import com.norsania.norsania.ws.retrofit.api.CheckoutApi;
import com.norsania.norsania.ws.retrofit.api.DropPointInterceptorApi;
import com.norsania.norsania.ws.retrofit.api.EnvironmentApi;
import com.norsania.norsania.ws.retrofit.api.FacebookApi;
import com.norsania.norsania.ws.retrofit.api.ImagesApi;
import com.norsania.norsania.ws.retrofit.api.MemberApi;
import com.norsania.norsania.ws.retrofit.api.MyAccountApi;
import com.norsania.norsania.ws.retrofit.api.NotificationsApi;
import com.norsania.norsania.ws.retrofit.api.PaymentApi;
import com.norsania.norsania.ws.retrofit.api.ProductApi;
import com.norsania.norsania.ws.retrofit.api.RecommenderApi;
import com.norsania.norsania.ws.retrofit.api.ReturnApi;
import com.norsania.norsania.ws.retrofit.api.SearchApi;
import com.norsania.norsania.ws.retrofit.api.SessionApi;
import com.norsania.norsania.ws.retrofit.api.ShowcaseApi;
import com.norsania.norsania.ws.retrofit.api.SponsorApi;
import com.norsania.norsania.ws.retrofit.api.SuggestionsApi;
import com.norsania.norsania.ws.retrofit.jsonapi.DiscountApi;
import com.norsania.norsania.ws.retrofit.jsonapi.RelevanceApi;
import com.squareup.moshi.Moshi;

import dagger.internal.Preconditions;

import java.util.Locale;

public final class DaggerActivityComponent implements ActivityComponent {
    /**
     * The class's only state. Every dependency not built here with new is requested from this
     * AppComponent at the moment it is needed and never stored locally, so what each provision or
     * inject call receives depends on AppComponent's own provision methods at that time.
     */
    private final AppComponent appComponent;

    private final DaggerActivityComponent activityComponent = this;

    /**
     * Private, so an instance can be obtained only through Builder.build(), which refuses to
     * proceed without an AppComponent. The parameter is stored as given, with no further checks.
     */
    private DaggerActivityComponent(
            AppComponent appComponentParam) {
        this.appComponent = appComponentParam;
    }

    /**
     * Each call returns a new Builder with no AppComponent set. Callers must pass one through
     * appComponent(...) before build(), or build() throws.
     */
    public static Builder builder() {
        return new Builder();
    }

    /**
     * Like every provision method in this class, this forwards the request to AppComponent. The
     * result goes through Dagger's Preconditions.checkNotNullFromComponent, which throws a
     * NullPointerException if AppComponent returns null, so a null never reaches the caller. No
     * copy is kept, so repeated calls reflect whatever AppComponent returns each time.
     */
    @Override
    public Application provideApplication() {
        return Preconditions.checkNotNullFromComponent(appComponent.provideApplication());
    }

    @Override
    public Context provideContext() {
        // The same Context backs many objects built here: presenters, ResourcesProvider,
        // CountriesDataSource, BriteRiaTracker and ProductFiltersValidator. Changing what the
        // AppComponent returns for it affects all of them.
        return Preconditions.checkNotNullFromComponent(appComponent.provideContext());
    }

    /**
     * The same preferences source is read in two places here: preferenceProvider() wraps it for
     * RegisterPresenter, and injectShowcasePresenter hands it to ShowcasePresenter directly.
     * Changing what AppComponent returns affects both screens.
     */
    @Override
    public SharedPreferences provideSharedPreferences() {
        return Preconditions.checkNotNullFromComponent(appComponent.provideSharedPreferences());
    }

    /**
     * Besides being exposed to callers, this value is read by injectNotificationsManager. That
     * method gives it to NotificationsManager together with the notifications API and
     * NotificationManagerCompat.
     */
    @Override
    public A4S providesA4S() {
        return Preconditions.checkNotNullFromComponent(appComponent.providesA4S());
    }

    /**
     * This repository contract is only passed through. No object assembled in this class takes it,
     * so it matters only to whoever asks the component for it directly.
     */
    @Override
    public OrdersRepositoryContract provideOrdersRepositoryContract() {
        return Preconditions.checkNotNullFromComponent(appComponent.provideOrdersRepositoryContract());
    }

    /**
     * Passed through only. None of the presenters, use cases or managers wired in this class
     * receive it.
     */
    @Override
    public FeaturesRepositoryContract provideFeaturesRepositoryContract() {
        return Preconditions.checkNotNullFromComponent(appComponent.provideFeaturesRepositoryContract());
    }

    /**
     * Passed through only. Return flows wired here use ReturnsManager instead, which
     * injectReturnsManager feeds from the two return-related APIs.
     */
    @Override
    public ReturnsRepositoryContract provideReturnsRepositoryContract() {
        return Preconditions.checkNotNullFromComponent(appComponent.provideReturnsRepositoryContract());
    }

    /**
     * Passed through only. The personal-info chain built below reads account data through
     * MyAccountManager instead.
     */
    @Override
    public UserDetailsRepositoryContract provideUserDetailsRepositoryContract() {
        return Preconditions.checkNotNullFromComponent(appComponent.provideUserDetailsRepositoryContract());
    }

    /**
     * Passed through only. Nothing assembled in this class depends on it.
     */
    @Override
    public TransactionsRepositoryContract provideTransactionsRepositoryContract() {
        return Preconditions.checkNotNullFromComponent(appComponent.provideTransactionsRepositoryContract());
    }

    /**
     * Inside this class, showcaseCategoryPresenter() also reads this contract from AppComponent
     * and gives it to ShowcaseCategoryPresenter's constructor, after the showcase manager.
     */
    @Override
    public FirebaseRepositoryContract provideFirebaseRepositoryContract() {
        return Preconditions.checkNotNullFromComponent(appComponent.provideFirebaseRepositoryContract());
    }

    /**
     * Passed through only. No order or return screen wired here is given this mapper.
     */
    @Override
    public SelectedReturnableRowMapper provideSelectedReturnableRowMapper() {
        return Preconditions.checkNotNullFromComponent(appComponent.provideSelectedReturnableRowMapper());
    }

    /**
     * Passed through only. None of the objects built in this class receive the schedulers
     * provider, so any threading choices are made elsewhere.
     */
    @Override
    public SchedulersProvider provideSchedulersProvider() {
        return Preconditions.checkNotNullFromComponent(appComponent.provideSchedulersProvider());
    }

    /**
     * Passed through only. Nothing constructed or injected here takes the network provider.
     */
    @Override
    public NetworkProvider provideNetworkProvider() {
        return Preconditions.checkNotNullFromComponent(appComponent.provideNetworkProvider());
    }

    /**
     * One country source feeds several country-dependent objects built here: PriceMapper,
     * LegalInfoStatus, LegalOptionsDataSource, EditPersonalInfoPresenter and every product list
     * activity through the BaseProductListActivity injector. Price formatting, legal options and
     * legal status therefore all follow the same provider.
     */
    @Override
    public CountryProvider countryProvider() {
        return Preconditions.checkNotNullFromComponent(appComponent.countryProvider());
    }

    /**
     * Also consumed by injectNotificationsManager, which stores it in NotificationsManager beside
     * the A4S value and the notifications API.
     */
    @Override
    public NotificationManagerCompat provideNotificationManagerCompat() {
        return Preconditions.checkNotNullFromComponent(appComponent.provideNotificationManagerCompat());
    }

    /**
     * Three managers get this API from AppComponent inside this class: ReturnsManager,
     * ContactManager and OrdersManager, each through its own injector.
     */
    @Override
    public MyAccountApi provideMyAccountApiService() {
        return Preconditions.checkNotNullFromComponent(appComponent.provideMyAccountApiService());
    }

    /**
     * Used internally by injectCheckOutManager, which gives it to CheckOutManager. PixQrPresenter
     * then uses that manager.
     */
    @Override
    public CheckoutApi provideCheckoutApiService() {
        return Preconditions.checkNotNullFromComponent(appComponent.provideCheckoutApiService());
    }

    /**
     * Inside this class this API also goes to AssociateAccountsActivity, the four associate and
     * gender question fragments, LoginBasePresenter and the login manager that takes it as its
     * single member.
     */
    @Override
    public FacebookApi provideFacebookApiService() {
        return Preconditions.checkNotNullFromComponent(appComponent.provideFacebookApiService());
    }

    /**
     * Used by injectDropPointManager. DropPointPresenter and MyAddressesPresenter depend on it
     * only through DropPointManager.
     */
    @Override
    public DropPointInterceptorApi provideDropPointInterceptorApiService() {
        return Preconditions.checkNotNullFromComponent(appComponent.provideDropPointInterceptorApiService());
    }

    /**
     * ImagesManager receives this API in injectImagesManager. It is that manager's only injected
     * member.
     */
    @Override
    public ImagesApi provideImagesApiService() {
        return Preconditions.checkNotNullFromComponent(appComponent.provideImagesApiService());
    }

    /**
     * Passed through only. Basket work wired in this class goes through BasketManager,
     * BasketMarketplaceManager and BasketRequestsManager, none of which receives this API here.
     */
    @Override
    public BasketApi provideBasketApiService() {
        return Preconditions.checkNotNullFromComponent(appComponent.provideBasketApiService());
    }

    /**
     * Inside this class this payment API goes to CreditCardsManager, which receives a Context with
     * it.
     */
    @Override
    public PaymentApi provideSessionPaymentApi() {
        return Preconditions.checkNotNullFromComponent(appComponent.provideSessionPaymentApi());
    }

    /**
     * ReturnsManager's injector pairs this API with the account API. Both are required before the
     * manager is handed out.
     */
    @Override
    public ReturnApi provideReturnApiService() {
        return Preconditions.checkNotNullFromComponent(appComponent.provideReturnApiService());
    }

    /**
     * Stored into SessionManager by injectSessionManager, after the Context.
     */
    @Override
    public SessionApi provideSessionApiService() {
        return Preconditions.checkNotNullFromComponent(appComponent.provideSessionApiService());
    }

    /**
     * Used by networkSeltaRiaSuggestionsDataSource(), which pairs it with a freshly built
     * MenuMapper for the showcase screen's suggestions repository.
     */
    @Override
    public SearchApi provideSearchApiService() {
        return Preconditions.checkNotNullFromComponent(appComponent.provideSearchApiService());
    }

    /**
     * Passed through only. No JSON handling is configured or used in this class.
     */
    @Override
    public Moshi provideMoshi() {
        return Preconditions.checkNotNullFromComponent(appComponent.provideMoshi());
    }

    /**
     * The sponsor manager's only injected member comes from here. RegisterPresenter then receives
     * that manager in its constructor.
     */
    @Override
    public SponsorApi provideSponsorApiService() {
        return Preconditions.checkNotNullFromComponent(appComponent.provideSponsorApiService());
    }

    /**
     * Used by injectMemberManager. MemberManager in turn is handed to many presenters below.
     */
    @Override
    public MemberApi providerMemberApiService() {
        return Preconditions.checkNotNullFromComponent(appComponent.providerMemberApiService());
    }

    /**
     * Many objects built here take this manager: LoginBasePresenter, BasketPresenter, both product
     * list presenters, ProductDetailPresenter, KialaWebViewPresenter, VouchersSelectionPresenter
     * and BriteRiaViewModelFactory. inject(BasketManager) itself sets nothing, so an instance must
     * already be complete when AppComponent returns it.
     */
    @Override
    public BasketManager provideBasketManager() {
        return Preconditions.checkNotNullFromComponent(appComponent.provideBasketManager());
    }

    /**
     * AssociateQuestionFragment is the one object wired here that receives this provider.
     * inject(ConsentPreferenceProvider) leaves an instance untouched.
     */
    @Override
    public ConsentPreferenceProvider provideConsentProvider() {
        return Preconditions.checkNotNullFromComponent(appComponent.provideConsentProvider());
    }

    /**
     * Inside this class, IntroSliderPresenter, AppLinkPresenter, FacebookLoginActivity and
     * OnboardingActivity all receive this manager from AppComponent.
     */
    @Override
    public ImagesManager provideImagesManager() {
        return Preconditions.checkNotNullFromComponent(appComponent.provideImagesManager());
    }

    /**
     * Reaches two presenters in different ways: OrderReturnProductsPresenter gets it through
     * member injection, and WaybillReturnPresenter gets it as a constructor argument.
     */
    @Override
    public ReturnsManager provideReturnsManager() {
        return Preconditions.checkNotNullFromComponent(appComponent.provideReturnsManager());
    }

    /**
     * Wired into LoginBasePresenter, OrderSummaryActivity and ForgotPasswordPresenter as a member.
     * RegisterPresenter and MyAccountPresenter take it as a constructor argument.
     */
    @Override
    public SessionManager provideSessionManager() {
        return Preconditions.checkNotNullFromComponent(appComponent.provideSessionManager());
    }

    /**
     * Inside this class it is used only as the second constructor argument of RegisterPresenter.
     */
    @Override
    public SponsorManager provideSponsorManager() {
        return Preconditions.checkNotNullFromComponent(appComponent.provideSponsorManager());
    }

    /**
     * PixQrPresenter takes this manager as its single constructor argument.
     */
    @Override
    public CheckOutManager providesCheckOutManager() {
        return Preconditions.checkNotNullFromComponent(appComponent.providesCheckOutManager());
    }

    /**
     * DropPointPresenter takes it in its constructor, and MyAddressesPresenter receives it as a
     * member.
     */
    @Override
    public DropPointManager providesDropPointManager() {
        return Preconditions.checkNotNullFromComponent(appComponent.providesDropPointManager());
    }

    /**
     * creditCardsPresenter() passes this manager to the presenter's constructor. No other object
     * here uses it.
     */
    @Override
    public CreditCardsManager providesCreditCardsManager() {
        return Preconditions.checkNotNullFromComponent(appComponent.providesCreditCardsManager());
    }

    /**
     * HelpContactPresenter is the one consumer built in this class.
     */
    @Override
    public ContactManager providesContactManager() {
        return Preconditions.checkNotNullFromComponent(appComponent.providesContactManager());
    }

    /**
     * The most widely shared manager after the account manager. Login, product list, product
     * detail, edit-address, second first-time-buyer step, showcase, my-account, campaign and
     * cards-migration presenters all read it from AppComponent.
     */
    @Override
    public MemberManager providesMemberManager() {
        return Preconditions.checkNotNullFromComponent(appComponent.providesMemberManager());
    }

    /**
     * OrdersPresenter, used by OrdersFragment, receives this manager. OrdersActivity's
     * OrdersSharedPresenter does not.
     */
    @Override
    public OrdersManager providesOrdersManager() {
        return Preconditions.checkNotNullFromComponent(appComponent.providesOrdersManager());
    }

    /**
     * Wrapped by checkChatAvailabilityUC(), which the help view-model factory uses to decide chat
     * availability.
     */
    @Override
    public ChatProviderManager providesChatProviderManager() {
        return Preconditions.checkNotNullFromComponent(appComponent.providesChatProviderManager());
    }

    /**
     * cyvoTecViewModel() passes it as the view model's third constructor argument.
     * inject(EnvironmentManager) sets nothing.
     */
    @Override
    public EnvironmentManager provideEnvironmentManager() {
        return Preconditions.checkNotNullFromComponent(appComponent.provideEnvironmentManager());
    }

    /**
     * Both product managers get this API: ProductManager through injectProductManager and
     * ProductDetailManager through injectProductDetailManager.
     */
    @Override
    public ProductApi provideProductApiService() {
        return Preconditions.checkNotNullFromComponent(appComponent.provideProductApiService());
    }

    /**
     * Stored in ChatProviderManager, whose availability check the help screen depends on.
     */
    @Override
    public ChatProviderApi provideChatProviderApi() {
        return Preconditions.checkNotNullFromComponent(appComponent.provideChatProviderApi());
    }

    /**
     * Feeds AddressInfoTypesManager, which in turn backs ShowcasePresenter and
     * AddressInfoTypeNetworkDataSource.
     */
    @Override
    public AddressInfoTypesApi providesAddressTypesService() {
        return Preconditions.checkNotNullFromComponent(appComponent.providesAddressTypesService());
    }

    /**
     * Consumers here: the flash and market product list presenters, ProductCategoriesPresenter,
     * CampaignPresenter's constructor and CampaignNetworkDataSource.
     */
    @Override
    public ProductManager providesProductManager() {
        return Preconditions.checkNotNullFromComponent(appComponent.providesProductManager());
    }

    /**
     * Read by ProductDetailPresenter and by productRepository(), which pairs it with the A/B test
     * manager for the BriteRia dialog.
     */
    @Override
    public ProductDetailManager providesProductDetailManager() {
        return Preconditions.checkNotNullFromComponent(appComponent.providesProductDetailManager());
    }

    /**
     * Inside this class it goes to BasketMarketplaceManager, together with a fresh
     * BasketRequestsManager.
     */
    @Override
    public BasketStatusManager providesBasketStatusManager() {
        return Preconditions.checkNotNullFromComponent(appComponent.providesBasketStatusManager());
    }

    /**
     * Every activity injected here receives this manager through BaseActivity_MembersInjector,
     * always as the first member set. MyAccountPresenter also takes it as its third constructor
     * argument.
     */
    @Override
    public BasketMarketplaceManager providesBasketMarketplaceManager() {
        return Preconditions.checkNotNullFromComponent(appComponent.providesBasketMarketplaceManager());
    }

    /**
     * Passed through only. inject(TrackerManager) fills a TrackerManager's fields, but this class
     * never requests one from AppComponent for another object.
     */
    @Override
    public TrackerManager providesTrackerManager() {
        return Preconditions.checkNotNullFromComponent(appComponent.providesTrackerManager());
    }

    /**
     * Passed through only. The basket status and counter managers are wired without it.
     */
    @Override
    public BasketStatus providesBasketStatus() {
        return Preconditions.checkNotNullFromComponent(appComponent.providesBasketStatus());
    }

    /**
     * The counter is the single member injectBasketStatusManager sets.
     */
    @Override
    public BasketCounter providesBasketCounter() {
        return Preconditions.checkNotNullFromComponent(appComponent.providesBasketCounter());
    }

    /**
     * ShowcasePresenter receives this manager as a member, and addressInfoTypeNetworkDataSource()
     * wraps it for the address repository.
     */
    @Override
    public AddressInfoTypesManager providesAddressTypesManager() {
        return Preconditions.checkNotNullFromComponent(appComponent.providesAddressTypesManager());
    }

    /**
     * Given to ShowcaseManager by injectShowcaseManager.
     */
    @Override
    public ShowcaseApi providesShowcaseService() {
        return Preconditions.checkNotNullFromComponent(appComponent.providesShowcaseService());
    }

    /**
     * Shared by ShowcasePresenter (member) and ShowcaseCategoryPresenter (first constructor
     * argument).
     */
    @Override
    public ShowcaseManager providesShowcaseManager() {
        return Preconditions.checkNotNullFromComponent(appComponent.providesShowcaseManager());
    }

    /**
     * PromotionalCodesPresenter's one specific member comes from here.
     */
    @Override
    public DiscountManager providesDiscountManager() {
        return Preconditions.checkNotNullFromComponent(appComponent.providesDiscountManager());
    }

    /**
     * The discount manager's injector stores this API, its single member.
     */
    @Override
    public DiscountApi providesDiscountApi() {
        return Preconditions.checkNotNullFromComponent(appComponent.providesDiscountApi());
    }

    /**
     * The account manager reaches the most objects built here: many presenters, both network data
     * sources, BasketRequestsManager, OrderSummaryPresenter, MGMPresenter and
     * BriteRiaViewModelFactory. inject(MyAccountManager) sets nothing on an instance.
     */
    @Override
    public MyAccountManager providesMyAccountManager() {
        return Preconditions.checkNotNullFromComponent(appComponent.providesMyAccountManager());
    }

    /**
     * Passed through only. Nothing wired in this class uses it.
     */
    @Override
    public RelevanceApi providesRelevanceApi() {
        return Preconditions.checkNotNullFromComponent(appComponent.providesRelevanceApi());
    }

    /**
     * Feeds CEPDataManager. The address edit and CEP search presenters each get their own
     * CEPDataManager built with it.
     */
    @Override
    public CEPDataApi providesCEPDataApi() {
        return Preconditions.checkNotNullFromComponent(appComponent.providesCEPDataApi());
    }

    /**
     * Stored into NotificationsManager after the Context and before the A4S value and the
     * notification manager.
     */
    @Override
    public NotificationsApi providesNotificationsApi() {
        return Preconditions.checkNotNullFromComponent(appComponent.providesNotificationsApi());
    }

    /**
     * LoginBasePresenter and ShowcasePresenter both receive this manager from AppComponent.
     */
    @Override
    public NotificationsManager provideNotificationsManager() {
        return Preconditions.checkNotNullFromComponent(appComponent.provideNotificationsManager());
    }

    /**
     * FitAnalyticsManager's injector stores this API before a Context.
     */
    @Override
    public RecommenderApi providesRecommenderApi() {
        return Preconditions.checkNotNullFromComponent(appComponent.providesRecommenderApi());
    }

    /**
     * ProductDetailPresenter and FitAnalyticsWebViewPresenter both use this manager.
     */
    @Override
    public FitAnalyticsManager providesFitAnalyticsManager() {
        return Preconditions.checkNotNullFromComponent(appComponent.providesFitAnalyticsManager());
    }

    /**
     * Given to both product list presenters, ProductDetailPresenter, FirstTimeBuyerStep1Presenter,
     * CampaignPresenter's constructor and ProductRepository. The flash presenter receives it
     * twice, once at each class level.
     */
    @Override
    public ABTestManager providesABTestManager() {
        return Preconditions.checkNotNullFromComponent(appComponent.providesABTestManager());
    }

    /**
     * SuggestAddressPresenter is the single consumer wired here.
     */
    @Override
    public SuggestionsManager providesSuggestionsManager() {
        return Preconditions.checkNotNullFromComponent(appComponent.providesSuggestionsManager());
    }

    /**
     * The only member set on SuggestionsManager.
     */
    @Override
    public SuggestionsApi providesSuggestionsApi() {
        return Preconditions.checkNotNullFromComponent(appComponent.providesSuggestionsApi());
    }

    /**
     * Passed through only. EnvironmentManager is returned by AppComponent ready-made and is not
     * wired with this API here.
     */
    @Override
    public EnvironmentApi providesEnvironmentApi() {
        return Preconditions.checkNotNullFromComponent(appComponent.providesEnvironmentApi());
    }

    /**
     * dateParser() is built from this Locale, so it decides how every DateFormatter created here
     * parses dates.
     */
    @Override
    public Locale getLocale() {
        return Preconditions.checkNotNullFromComponent(appComponent.getLocale());
    }

    /**
     * getHelpCategoriesUC() wraps this data for the help screen's view-model factory.
     */
    @Override
    public HelpData providesHelpData() {
        return Preconditions.checkNotNullFromComponent(appComponent.providesHelpData());
    }

    /**
     * legalMapper() receives this time source next to a fresh ResourcesProvider.
     */
    @Override
    public TimeProvider providesTime() {
        return Preconditions.checkNotNullFromComponent(appComponent.providesTime());
    }

    /**
     * Passed through only. No search screen is wired in this class.
     */
    @Override
    public SearchQueryValidator getSearchQueryValidator() {
        return Preconditions.checkNotNullFromComponent(appComponent.getSearchQueryValidator());
    }

    /**
     * Passed through only.
     */
    @Override
    public SearchConfig getSearchConfig() {
        return Preconditions.checkNotNullFromComponent(appComponent.getSearchConfig());
    }

    /**
     * Becomes the cached half of the suggestions repository that seltaRiaSuggestionsRepository()
     * builds for ShowcasePresenter. The network half is created fresh on each call.
     */
    @Override
    public CacheSeltaRiaSearchItemsDataSource provideSearchItemsDataSource() {
        return Preconditions.checkNotNullFromComponent(appComponent.provideSearchItemsDataSource());
    }

    /**
     * Every presenter that goes through BasePresenter_MembersInjector gets this reporter as its
     * second base member, right after the Context.
     */
    @Override
    public ErrorReporter provideErrorReporter() {
        return Preconditions.checkNotNullFromComponent(appComponent.provideErrorReporter());
    }

    /**
     * Stored in TrackerManager after the package info.
     */
    @Override
    public TrackerConfigurationProvider provideTrackerConfigurationProvider() {
        return Preconditions.checkNotNullFromComponent(appComponent.provideTrackerConfigurationProvider());
    }

    /**
     * Given to TrackerManager as its first injected member.
     */
    @Override
    public PackageInfo providePackageInfo() {
        return Preconditions.checkNotNullFromComponent(appComponent.providePackageInfo());
    }

    /**
     * CountryPreferencesActivity is the one object here that receives it, as its last member.
     */
    @Override
    public AdjustConfiguration provideAdjustConfiguration() {
        return Preconditions.checkNotNullFromComponent(appComponent.provideAdjustConfiguration());
    }

    /**
     * Passed through only. Nothing built here depends on it.
     */
    @Override
    public OneTrustSDKManager provideOneTrustSDKManager() {
        return Preconditions.checkNotNullFromComponent(appComponent.provideOneTrustSDKManager());
    }

    /**
     * FirstTimeBuyerStep1Activity receives this validator after its presenter.
     */
    @Override
    public FieldValidator getPhoneValidator() {
        return Preconditions.checkNotNullFromComponent(appComponent.getPhoneValidator());
    }

    /**
     * Backs two use cases: GetCardsMigrationShown, which the showcase and my-account presenters
     * use, and CreateAgreementsConsent, which the cards-migration presenter uses.
     */
    @Override
    public CardsMigrationRepositoryContract provideCardsMigrationRepository() {
        return Preconditions.checkNotNullFromComponent(appComponent.provideCardsMigrationRepository());
    }

    /**
     * Fills an existing BasketRequestsManager with a parser, a Context and the account manager.
     * The same helper also finishes each BasketRequestsManager that basketRequestsManager()
     * creates for BasketMarketplaceManager.
     */
    @Override
    public void inject(BasketRequestsManager basketRequestsManager) {
        injectBasketRequestsManager(basketRequestsManager);
    }

    /**
     * Sets the images API on a caller-created ImagesManager and changes nothing else.
     */
    @Override
    public void inject(ImagesManager imagesManager) {
        injectImagesManager(imagesManager);
    }

    /**
     * Sets both return-related APIs on the given ReturnsManager.
     */
    @Override
    public void inject(ReturnsManager returnsManager) {
        injectReturnsManager(returnsManager);
    }

    /**
     * Gives the passed SessionManager its Context and session API.
     */
    @Override
    public void inject(SessionManager sessionManager) {
        injectSessionManager(sessionManager);
    }

    /**
     * Sets the sponsor API on the given instance.
     */
    @Override
    public void inject(SponsorManager sponsorManager) {
        injectSponsorManager(sponsorManager);
    }

    /**
     * Sets the checkout API on the given instance.
     */
    @Override
    public void inject(CheckOutManager checkOutManager) {
        injectCheckOutManager(checkOutManager);
    }

    /**
     * Sets the drop point API on the given instance.
     */
    @Override
    public void inject(DropPointManager dropPointManager) {
        injectDropPointManager(dropPointManager);
    }

    /**
     * Sets the payment API and a Context on the given instance.
     */
    @Override
    public void inject(CreditCardsManager creditCardsManager) {
        injectCreditCardsManager(creditCardsManager);
    }

    /**
     * Sets the account API on the given instance.
     */
    @Override
    public void inject(ContactManager contactManager) {
        injectContactManager(contactManager);
    }

    /**
     * Sets nothing, so an instance passed here comes back exactly as it was.
     */
    @Override
    public void inject(ConsentPreferenceProvider consentPreferenceProvider) {
        /* Do nothing, empty injector */
    }

    /**
     * Gives the manager its login API from AppComponent.
     */
    @Override
    public void inject(FacebookLoginManager facebookLoginManager) {
        injectFacebookLoginManager(facebookLoginManager);
    }

    /**
     * Gives the member manager its member API.
     */
    @Override
    public void inject(MemberManager memberManager) {
        injectMemberManager(memberManager);
    }

    /**
     * Sets nothing on the instance.
     */
    @Override
    public void inject(BasketManager basketManager) {
        /* Do nothing, empty injector */
    }

    /**
     * Gives the orders manager the account API.
     */
    @Override
    public void inject(OrdersManager ordersManager) {
        injectOrdersManager(ordersManager);
    }

    /**
     * Sets the product API, a Context and a fresh ProductFiltersValidator.
     */
    @Override
    public void inject(ProductManager productManager) {
        injectProductManager(productManager);
    }

    /**
     * Gives the product detail manager the product API.
     */
    @Override
    public void inject(ProductDetailManager productDetailManager) {
        injectProductDetailManager(productDetailManager);
    }

    /**
     * Sets nothing on the instance.
     */
    @Override
    public void inject(EnvironmentManager environmentManager) {
        /* Do nothing, empty injector */
    }

    /**
     * Gives the chat provider manager its API.
     */
    @Override
    public void inject(ChatProviderManager chatProviderManager) {
        injectChatProviderManager(chatProviderManager);
    }

    /**
     * Gives the address info types manager its API.
     */
    @Override
    public void inject(AddressInfoTypesManager addressInfoTypesManager) {
        injectAddressInfoTypesManager(addressInfoTypesManager);
    }

    /**
     * Wires a new BasketRequestsManager, the status manager and a Context into the given instance.
     */
    @Override
    public void inject(BasketMarketplaceManager basketMarketplaceManager) {
        injectBasketMarketplaceManager(basketMarketplaceManager);
    }

    /**
     * Gives the status manager the basket counter.
     */
    @Override
    public void inject(BasketStatusManager basketStatusManager) {
        injectBasketStatusManager(basketStatusManager);
    }

    /**
     * Sets package info and tracker configuration on the instance.
     */
    @Override
    public void inject(TrackerManager trackerManager) {
        injectTrackerManager(trackerManager);
    }

    /**
     * Sets four members: Context, notifications API, A4S value and notification manager.
     */
    @Override
    public void inject(NotificationsManager notificationsManager) {
        injectNotificationsManager(notificationsManager);
    }

    /**
     * Gives the discount manager its API.
     */
    @Override
    public void inject(DiscountManager discountManager) {
        injectDiscountManager(discountManager);
    }

    /**
     * Gives the CEP manager its API. cEPDataManager() reuses this helper for the instances it
     * creates.
     */
    @Override
    public void inject(CEPDataManager cEPDataManager) {
        injectCEPDataManager(cEPDataManager);
    }

    /**
     * Sets nothing on the instance.
     */
    @Override
    public void inject(MyAccountManager myAccountManager) {
        /* Do nothing, empty injector */
    }

    /**
     * Gives the suggestions manager its API.
     */
    @Override
    public void inject(SuggestionsManager suggestionsManager) {
        injectSuggestionsManager(suggestionsManager);
    }

    /**
     * Sets the recommender API and a Context on the instance.
     */
    @Override
    public void inject(FitAnalyticsManager fitAnalyticsManager) {
        injectFitAnalyticsManager(fitAnalyticsManager);
    }

    /**
     * Gives the showcase manager its API.
     */
    @Override
    public void inject(ShowcaseManager showcaseManager) {
        injectShowcaseManager(showcaseManager);
    }

    /**
     * Activities here first get the basket marketplace manager from the BaseActivity level, then
     * their own members.
     */
    @Override
    public void inject(AssociateAccountsActivity associateAccountsActivity) {
        injectAssociateAccountsActivity(associateAccountsActivity);
    }

    /**
     * Gives the activity the basket marketplace manager and a newly constructed
     * DropPointPresenter.
     */
    @Override
    public void inject(DropPointActivity dropPointActivity) {
        injectDropPointActivity(dropPointActivity);
    }

    /**
     * The activity receives an OrdersSharedPresenter, not the OrdersPresenter that OrdersFragment
     * gets.
     */
    @Override
    public void inject(OrdersActivity ordersActivity) {
        injectOrdersActivity(ordersActivity);
    }

    /**
     * Gives the activity a new presenter and its own DateFormatter chain.
     */
    @Override
    public void inject(OrderDetailActivity orderDetailActivity) {
        injectOrderDetailActivity(orderDetailActivity);
    }

    @Override
    public void inject(OrderReturnProductsActivity orderReturnProductsActivity) {
        injectOrderReturnProductsActivity(orderReturnProductsActivity);
    }

    @Override
    public void inject(WaybillReturnActivity waybillReturnActivity) {
        injectWaybillReturnActivity(waybillReturnActivity);
    }

    /**
     * Fragments skip the BaseActivity level entirely. This one receives only the login API.
     */
    @Override
    public void inject(AssociateFragment associateFragment) {
        injectAssociateFragment(associateFragment);
    }

    @Override
    public void inject(AssociateAfterQuestionFragment associateAfterQuestionFragment) {
        injectAssociateAfterQuestionFragment(associateAfterQuestionFragment);
    }

    @Override
    public void inject(AssociateQuestionFragment associateQuestionFragment) {
        injectAssociateQuestionFragment(associateQuestionFragment);
    }

    @Override
    public void inject(GenderQuestionFragment genderQuestionFragment) {
        injectGenderQuestionFragment(genderQuestionFragment);
    }

    /**
     * LoginActivity is filled through the LoginBaseActivity injector, so it gets a fresh
     * LoginBasePresenter.
     */
    @Override
    public void inject(LoginActivity loginActivity) {
        injectLoginActivity(loginActivity);
    }

    @Override
    public void inject(OrderSummaryActivity orderSummaryActivity) {
        injectOrderSummaryActivity(orderSummaryActivity);
    }

    /**
     * Gives the basket screen a new BasketPresenter and its own DateFormatter.
     */
    @Override
    public void inject(BasketActivity basketActivity) {
        injectBasketActivity(basketActivity);
    }

    @Override
    public void inject(ProductListFlashActivity productListFlashActivity) {
        injectProductListFlashActivity(productListFlashActivity);
    }

    @Override
    public void inject(ProductListMarketActivity productListMarketActivity) {
        injectProductListMarketActivity(productListMarketActivity);
    }

    @Override
    public void inject(CreditCardsActivity creditCardsActivity) {
        injectCreditCardsActivity(creditCardsActivity);
    }

    /**
     * The phone and tablet detail fragments share one base injector, but each call builds a
     * separate ProductDetailPresenter.
     */
    @Override
    public void inject(ProductDetailsFragment productDetailsFragment) {
        injectProductDetailsFragment(productDetailsFragment);
    }

    @Override
    public void inject(ProductDetailsFragmentTablet productDetailsFragmentTablet) {
        injectProductDetailsFragmentTablet(productDetailsFragmentTablet);
    }

    @Override
    public void inject(EditAddressActivity editAddressActivity) {
        injectEditAddressActivity(editAddressActivity);
    }

    @Override
    public void inject(ProductCategoriesActivity productCategoriesActivity) {
        injectProductCategoriesActivity(productCategoriesActivity);
    }

    /**
     * Gives the activity only the basket marketplace manager. Its fragment is injected separately
     * through inject(HelpContactFragment).
     */
    @Override
    public void inject(HelpContactActivity helpContactActivity) {
        injectHelpContactActivity(helpContactActivity);
    }

    @Override
    public void inject(HelpActivity helpActivity) {
        injectHelpActivity(helpActivity);
    }

    /**
     * Gives the fragment both a presenter and a PersonalInfoFactory assembled from a fresh
     * use-case chain.
     */
    @Override
    public void inject(PersonalInfoFragment personalInfoFragment) {
        injectPersonalInfoFragment(personalInfoFragment);
    }

    @Override
    public void inject(PersonalInfoActivity personalInfoActivity) {
        injectPersonalInfoActivity(personalInfoActivity);
    }

    @Override
    public void inject(EditPersonalInfoActivity editPersonalInfoActivity) {
        injectEditPersonalInfoActivity(editPersonalInfoActivity);
    }

    /**
     * Goes through three injector levels: BaseActivity, LoginBaseActivity, then the activity's
     * own.
     */
    @Override
    public void inject(CountryPreferencesActivity countryPreferencesActivity) {
        injectCountryPreferencesActivity(countryPreferencesActivity);
    }

    /**
     * Sets nothing on the fragment.
     */
    @Override
    public void inject(EnvironmentFragment environmentFragment) {
        /* Do nothing, empty injector */
    }

    @Override
    public void inject(LoginBaseActivity loginBaseActivity) {
        injectLoginBaseActivity(loginBaseActivity);
    }

    @Override
    public void inject(KialaWebViewActivity kialaWebViewActivity) {
        injectKialaWebViewActivity(kialaWebViewActivity);
    }

    @Override
    public void inject(VouchersPromotionsActivity vouchersPromotionsActivity) {
        injectVouchersPromotionsActivity(vouchersPromotionsActivity);
    }

    @Override
    public void inject(FirstTimeBuyerStep1Activity firstTimeBuyerStep1Activity) {
        injectFirstTimeBuyerStep1Activity(firstTimeBuyerStep1Activity);
    }

    @Override
    public void inject(FirstTimeBuyerStep2Activity firstTimeBuyerStep2Activity) {
        injectFirstTimeBuyerStep2Activity(firstTimeBuyerStep2Activity);
    }

    @Override
    public void inject(VouchersSelectionActivity vouchersSelectionActivity) {
        injectVouchersSelectionActivity(vouchersSelectionActivity);
    }

    @Override
    public void inject(SearchCEPActivity searchCEPActivity) {
        injectSearchCEPActivity(searchCEPActivity);
    }

    @Override
    public void inject(RegisterActivity registerActivity) {
        injectRegisterActivity(registerActivity);
    }

    @Override
    public void inject(ForgotPasswordActivity forgotPasswordActivity) {
        injectForgotPasswordActivity(forgotPasswordActivity);
    }

    @Override
    public void inject(IntroSliderActivity introSliderActivity) {
        injectIntroSliderActivity(introSliderActivity);
    }

    @Override
    public void inject(ShowcaseCategoryFragment showcaseCategoryFragment) {
        injectShowcaseCategoryFragment(showcaseCategoryFragment);
    }

    @Override
    public void inject(ShowcaseFragment showcaseFragment) {
        injectShowcaseFragment(showcaseFragment);
    }

    /**
     * Gives the fragment a MyAccountPresenter built with three constructor dependencies plus two
     * members.
     */
    @Override
    public void inject(MyAccountFragment myAccountFragment) {
        injectMyAccountFragment(myAccountFragment);
    }

    @Override
    public void inject(HelpFragment helpFragment) {
        injectHelpFragment(helpFragment);
    }

    @Override
    public void inject(LegalFragment legalFragment) {
        injectLegalFragment(legalFragment);
    }

    @Override
    public void inject(OrdersFragment ordersFragment) {
        injectOrdersFragment(ordersFragment);
    }

    /**
     * Injects only the basket marketplace manager, the member every activity here receives.
     */
    @Override
    public void inject(BaseActivity baseActivity) {
        injectBaseActivity(baseActivity);
    }

    /**
     * Like BaseActivity, MainActivity receives nothing beyond the basket marketplace manager.
     */
    @Override
    public void inject(MainActivity mainActivity) {
        injectMainActivity(mainActivity);
    }

    @Override
    public void inject(BaseProductListActivity baseProductListActivity) {
        injectBaseProductListActivity(baseProductListActivity);
    }

    @Override
    public void inject(FitAnalyticsWebViewActivity fitAnalyticsWebViewActivity) {
        injectFitAnalyticsWebViewActivity(fitAnalyticsWebViewActivity);
    }

    @Override
    public void inject(AppLinkStorageActivity appLinkStorageActivity) {
        injectAppLinkStorageActivity(appLinkStorageActivity);
    }

    @Override
    public void inject(PromotionalCodesActivity promotionalCodesActivity) {
        injectPromotionalCodesActivity(promotionalCodesActivity);
    }

    @Override
    public void inject(MyAddressesActivity myAddressesActivity) {
        injectMyAddressesActivity(myAddressesActivity);
    }

    @Override
    public void inject(SuggestAddressActivity suggestAddressActivity) {
        injectSuggestAddressActivity(suggestAddressActivity);
    }

    @Override
    public void inject(MGMActivity mGMActivity) {
        injectMGMActivity(mGMActivity);
    }

    @Override
    public void inject(SMSValidationActivity sMSValidationActivity) {
        injectSMSValidationActivity(sMSValidationActivity);
    }

    @Override
    public void inject(PixQrActivity pixQrActivity) {
        injectPixQrActivity(pixQrActivity);
    }

    @Override
    public void inject(FacebookLoginActivity facebookLoginActivity) {
        injectFacebookLoginActivity(facebookLoginActivity);
    }

    @Override
    public void inject(OnboardingActivity onboardingActivity) {
        injectOnboardingActivity(onboardingActivity);
    }

    @Override
    public void inject(CampaignFragment campaignFragment) {
        injectCampaignFragment(campaignFragment);
    }

    /**
     * Gives the fragment a ready view model, not a factory, so each injection creates a new view
     * model and its whole campaign chain.
     */
    @Override
    public void inject(CyvoTecFragment cyvoTecFragment) {
        injectCyvoTecFragment(cyvoTecFragment);
    }

    @Override
    public void inject(HelpContactFragment helpContactFragment) {
        injectHelpContactFragment(helpContactFragment);
    }

    @Override
    public void inject(CardsMigrationDialog cardsMigrationDialog) {
        injectCardsMigrationDialog(cardsMigrationDialog);
    }

    @Override
    public void inject(BriteRiaDialog briteRiaDialog) {
        injectBriteRiaDialog(briteRiaDialog);
    }

    /**
     * Built anew for every ProductManager injection, from the same Context AppComponent returns.
     */
    private ProductFiltersValidator productFiltersValidator() {
        return new ProductFiltersValidator(Preconditions.checkNotNullFromComponent(appComponent.provideContext()));
    }

    /**
     * Receives an already constructed instance and returns that same instance, so it can finish
     * objects created by the caller as well as ones created by BasketRequestsManager_Factory. Each
     * call creates a new BasketParser, while the Context and account manager come from
     * AppComponent.
     */
    private BasketRequestsManager injectBasketRequestsManager(BasketRequestsManager instance) {
        BasketRequestsManager_MembersInjector.injectMBasketParser(instance, new BasketParser());
        BasketRequestsManager_MembersInjector.injectMContext(instance, Preconditions.checkNotNullFromComponent(appComponent.provideContext()));
        BasketRequestsManager_MembersInjector.injectMAccountManager(instance, Preconditions.checkNotNullFromComponent(appComponent.providesMyAccountManager()));
        return instance;
    }

    /**
     * Like the other manager helpers below, this sets fields on the given instance and returns it.
     * AppComponent is consulted on each call, so two injected managers receive whatever
     * AppComponent returned at each moment.
     */
    private ImagesManager injectImagesManager(ImagesManager instance) {
        ImagesManager_MembersInjector.injectMImagesApi(instance, Preconditions.checkNotNullFromComponent(appComponent.provideImagesApiService()));
        return instance;
    }

    /**
     * The account API is set before the return API. Both are required, and a null from
     * AppComponent throws before the second field is set.
     */
    private ReturnsManager injectReturnsManager(ReturnsManager instance) {
        ReturnsManager_MembersInjector.injectMMyAccountApi(instance, Preconditions.checkNotNullFromComponent(appComponent.provideMyAccountApiService()));
        ReturnsManager_MembersInjector.injectReturnApi(instance, Preconditions.checkNotNullFromComponent(appComponent.provideReturnApiService()));
        return instance;
    }

    /**
     * The Context goes in first, then the session API. If either lookup returns null the instance
     * is left partly filled and the exception propagates.
     */
    private SessionManager injectSessionManager(SessionManager instance) {
        SessionManager_MembersInjector.injectMContext(instance, Preconditions.checkNotNullFromComponent(appComponent.provideContext()));
        SessionManager_MembersInjector.injectMSessionApi(instance, Preconditions.checkNotNullFromComponent(appComponent.provideSessionApiService()));
        return instance;
    }

    private SponsorManager injectSponsorManager(SponsorManager instance) {
        SponsorManager_MembersInjector.injectSponsorApi(instance, Preconditions.checkNotNullFromComponent(appComponent.provideSponsorApiService()));
        return instance;
    }

    private CheckOutManager injectCheckOutManager(CheckOutManager instance) {
        CheckOutManager_MembersInjector.injectMCheckOutApi(instance, Preconditions.checkNotNullFromComponent(appComponent.provideCheckoutApiService()));
        return instance;
    }

    private DropPointManager injectDropPointManager(DropPointManager instance) {
        DropPointManager_MembersInjector.injectMDropPointApi(instance, Preconditions.checkNotNullFromComponent(appComponent.provideDropPointInterceptorApiService()));
        return instance;
    }

    /**
     * The payment API is set before the Context.
     */
    private CreditCardsManager injectCreditCardsManager(CreditCardsManager instance) {
        CreditCardsManager_MembersInjector.injectPaymentApi(instance, Preconditions.checkNotNullFromComponent(appComponent.provideSessionPaymentApi()));
        CreditCardsManager_MembersInjector.injectContext(instance, Preconditions.checkNotNullFromComponent(appComponent.provideContext()));
        return instance;
    }

    private ContactManager injectContactManager(ContactManager instance) {
        ContactManager_MembersInjector.injectMMyAccountApi(instance, Preconditions.checkNotNullFromComponent(appComponent.provideMyAccountApiService()));
        return instance;
    }

    private FacebookLoginManager injectFacebookLoginManager(FacebookLoginManager instance) {
        FacebookLoginManager_MembersInjector.injectMFacebookApi(instance, Preconditions.checkNotNullFromComponent(appComponent.provideFacebookApiService()));
        return instance;
    }

    private MemberManager injectMemberManager(MemberManager instance) {
        MemberManager_MembersInjector.injectMemberApi(instance, Preconditions.checkNotNullFromComponent(appComponent.providerMemberApiService()));
        return instance;
    }

    private OrdersManager injectOrdersManager(OrdersManager instance) {
        OrdersManager_MembersInjector.injectMMyAccountApi(instance, Preconditions.checkNotNullFromComponent(appComponent.provideMyAccountApiService()));
        return instance;
    }

    /**
     * Sets three members in order: product API, Context, then a new ProductFiltersValidator built
     * from that same Context source.
     */
    private ProductManager injectProductManager(ProductManager instance) {
        ProductManager_MembersInjector.injectMProductApi(instance, Preconditions.checkNotNullFromComponent(appComponent.provideProductApiService()));
        ProductManager_MembersInjector.injectMContext(instance, Preconditions.checkNotNullFromComponent(appComponent.provideContext()));
        ProductManager_MembersInjector.injectFiltersValidator(instance, productFiltersValidator());
        return instance;
    }

    private ProductDetailManager injectProductDetailManager(ProductDetailManager instance) {
        ProductDetailManager_MembersInjector.injectMProductApi(instance, Preconditions.checkNotNullFromComponent(appComponent.provideProductApiService()));
        return instance;
    }

    private ChatProviderManager injectChatProviderManager(ChatProviderManager instance) {
        ChatProviderManager_MembersInjector.injectChatProviderApi(instance, Preconditions.checkNotNullFromComponent(appComponent.provideChatProviderApi()));
        return instance;
    }

    private AddressInfoTypesManager injectAddressInfoTypesManager(AddressInfoTypesManager instance) {
        AddressInfoTypesManager_MembersInjector.injectMAddressInfoTypesApi(instance, Preconditions.checkNotNullFromComponent(appComponent.providesAddressTypesService()));
        return instance;
    }

    /**
     * The constructor takes the whole AppComponent rather than single values. Member injection
     * follows, so the returned instance is complete. Nothing is stored, so each
     * BasketMarketplaceManager injection yields a separate BasketRequestsManager.
     */
    private BasketRequestsManager basketRequestsManager() {
        return injectBasketRequestsManager(BasketRequestsManager_Factory.newInstance(appComponent));
    }

    /**
     * The requests manager is built before the status manager is fetched. A failure while building
     * it therefore stops injection with no fields set on this instance.
     */
    private BasketMarketplaceManager injectBasketMarketplaceManager(BasketMarketplaceManager instance) {
        BasketMarketplaceManager_MembersInjector.injectMBasketRequestsManager(instance, basketRequestsManager());
        BasketMarketplaceManager_MembersInjector.injectMBasketStatusManager(instance, Preconditions.checkNotNullFromComponent(appComponent.providesBasketStatusManager()));
        BasketMarketplaceManager_MembersInjector.injectContext(instance, Preconditions.checkNotNullFromComponent(appComponent.provideContext()));
        return instance;
    }

    private BasketStatusManager injectBasketStatusManager(BasketStatusManager instance) {
        BasketStatusManager_MembersInjector.injectMBasketCounter(instance, Preconditions.checkNotNullFromComponent(appComponent.providesBasketCounter()));
        return instance;
    }

    /**
     * Package info is set before the tracker configuration.
     */
    private TrackerManager injectTrackerManager(TrackerManager instance) {
        TrackerManager_MembersInjector.injectMPackageInfo(instance, Preconditions.checkNotNullFromComponent(appComponent.providePackageInfo()));
        TrackerManager_MembersInjector.injectConfigurationProvider(instance, Preconditions.checkNotNullFromComponent(appComponent.provideTrackerConfigurationProvider()));
        return instance;
    }

    /**
     * Four fields are set in a fixed order: Context, API, A4S value, notification manager. A null
     * at any step aborts the remaining ones.
     */
    private NotificationsManager injectNotificationsManager(NotificationsManager instance) {
        NotificationsManager_MembersInjector.injectMContext(instance, Preconditions.checkNotNullFromComponent(appComponent.provideContext()));
        NotificationsManager_MembersInjector.injectMNotificationsApi(instance, Preconditions.checkNotNullFromComponent(appComponent.providesNotificationsApi()));
        NotificationsManager_MembersInjector.injectMA4S(instance, Preconditions.checkNotNullFromComponent(appComponent.providesA4S()));
        NotificationsManager_MembersInjector.injectMNotifManager(instance, Preconditions.checkNotNullFromComponent(appComponent.provideNotificationManagerCompat()));
        return instance;
    }

    private DiscountManager injectDiscountManager(DiscountManager instance) {
        DiscountManager_MembersInjector.injectDiscountApi(instance, Preconditions.checkNotNullFromComponent(appComponent.providesDiscountApi()));
        return instance;
    }

    private CEPDataManager injectCEPDataManager(CEPDataManager instance) {
        CEPDataManager_MembersInjector.injectMCepDataApi(instance, Preconditions.checkNotNullFromComponent(appComponent.providesCEPDataApi()));
        return instance;
    }

    private SuggestionsManager injectSuggestionsManager(SuggestionsManager instance) {
        SuggestionsManager_MembersInjector.injectMSuggestionsApi(instance, Preconditions.checkNotNullFromComponent(appComponent.providesSuggestionsApi()));
        return instance;
    }

    /**
     * The API is set before the Context.
     */
    private FitAnalyticsManager injectFitAnalyticsManager(FitAnalyticsManager instance) {
        FitAnalyticsManager_MembersInjector.injectRecommenderApi(instance, Preconditions.checkNotNullFromComponent(appComponent.providesRecommenderApi()));
        FitAnalyticsManager_MembersInjector.injectContext(instance, Preconditions.checkNotNullFromComponent(appComponent.provideContext()));
        return instance;
    }

    private ShowcaseManager injectShowcaseManager(ShowcaseManager instance) {
        ShowcaseManager_MembersInjector.injectShowcaseApi(instance, Preconditions.checkNotNullFromComponent(appComponent.providesShowcaseService()));
        return instance;
    }

    /**
     * Superclass member first, then the screen's own API. Every activity helper below keeps this
     * order.
     */
    private AssociateAccountsActivity injectAssociateAccountsActivity(
            AssociateAccountsActivity instance) {
        BaseActivity_MembersInjector.injectMBasketMarketplaceManager(instance, Preconditions.checkNotNullFromComponent(appComponent.providesBasketMarketplaceManager()));
        AssociateAccountsActivity_MembersInjector.injectMFacebookApi(instance, Preconditions.checkNotNullFromComponent(appComponent.provideFacebookApiService()));
        return instance;
    }

    /**
     * Built directly through its constructor with no BasePresenter step, so unlike most presenters
     * here it receives no Context or ErrorReporter from this class.
     */
    private DropPointPresenter dropPointPresenter() {
        return new DropPointPresenter(Preconditions.checkNotNullFromComponent(appComponent.providesDropPointManager()));
    }

    private DropPointActivity injectDropPointActivity(DropPointActivity instance) {
        BaseActivity_MembersInjector.injectMBasketMarketplaceManager(instance, Preconditions.checkNotNullFromComponent(appComponent.providesBasketMarketplaceManager()));
        DropPointActivity_MembersInjector.injectMPresenter(instance, dropPointPresenter());
        return instance;
    }

    /**
     * Receives only the two BasePresenter members. No manager is wired into this presenter here.
     */
    private OrdersSharedPresenter injectOrdersSharedPresenter(
            OrdersSharedPresenter instance) {
        BasePresenter_MembersInjector.injectMContext(instance, Preconditions.checkNotNullFromComponent(appComponent.provideContext()));
        BasePresenter_MembersInjector.injectErrorReporter(instance, Preconditions.checkNotNullFromComponent(appComponent.provideErrorReporter()));
        return instance;
    }

    /**
     * The factory takes no arguments, so every dependency arrives through the member-injection
     * helper above.
     */
    private OrdersSharedPresenter ordersSharedPresenter() {
        return injectOrdersSharedPresenter(OrdersSharedPresenter_Factory.newInstance());
    }

    private OrdersActivity injectOrdersActivity(OrdersActivity instance) {
        BaseActivity_MembersInjector.injectMBasketMarketplaceManager(instance, Preconditions.checkNotNullFromComponent(appComponent.providesBasketMarketplaceManager()));
        OrdersActivity_MembersInjector.injectMPresenter(instance, ordersSharedPresenter());
        return instance;
    }

    /**
     * Base members first, then the account manager.
     */
    private OrderDetailPresenter injectOrderDetailPresenter(
            OrderDetailPresenter instance) {
        BasePresenter_MembersInjector.injectMContext(instance, Preconditions.checkNotNullFromComponent(appComponent.provideContext()));
        BasePresenter_MembersInjector.injectErrorReporter(instance, Preconditions.checkNotNullFromComponent(appComponent.provideErrorReporter()));
        OrderDetailPresenter_MembersInjector.injectMAccountManager(instance, Preconditions.checkNotNullFromComponent(appComponent.providesMyAccountManager()));
        return instance;
    }

    private OrderDetailPresenter orderDetailPresenter() {
        return injectOrderDetailPresenter(OrderDetailPresenter_Factory.newInstance());
    }

    /**
     * Each call creates a new parser bound to the Locale AppComponent returns at that moment.
     */
    private DateParser dateParser() {
        return new DateParser(Preconditions.checkNotNullFromComponent(appComponent.getLocale()));
    }

    /**
     * A new provider on every call. HumanFormatterResources, RegisterErrorMapper, HelpMapper,
     * LegalMapper, CampaignMapper, CyvoTecMapper and BriteRiaMapper each get their own.
     */
    private ResourcesProvider resourcesProvider() {
        return new ResourcesProvider(Preconditions.checkNotNullFromComponent(appComponent.provideContext()));
    }

    /**
     * Builds its own ResourcesProvider through resourcesProvider(). The CyvoTec mapper's instance
     * is therefore separate from the provider that mapper receives directly.
     */
    private HumanFormatterResources humanFormatterResources() {
        return new HumanFormatterResources(resourcesProvider());
    }

    /**
     * Each HumanFormatter gets new resources, so no formatter built here shares state with
     * another.
     */
    private HumanFormatter humanFormatter() {
        return new HumanFormatter(humanFormatterResources());
    }

    /**
     * One call creates six objects: a DateSplitter, a DateParser, a ResourcesProvider,
     * HumanFormatterResources, a HumanFormatter and the DateFormatter itself. Two screens injected
     * back to back therefore hold two independent sets.
     */
    private DateFormatter dateFormatter() {
        return new DateFormatter(new DateSplitter(), dateParser(), humanFormatter());
    }

    /**
     * The presenter is built before the formatter. Both are new for this activity.
     */
    private OrderDetailActivity injectOrderDetailActivity(OrderDetailActivity instance) {
        BaseActivity_MembersInjector.injectMBasketMarketplaceManager(instance, Preconditions.checkNotNullFromComponent(appComponent.providesBasketMarketplaceManager()));
        OrderDetailActivity_MembersInjector.injectMPresenter(instance, orderDetailPresenter());
        OrderDetailActivity_MembersInjector.injectDateFormatter(instance, dateFormatter());
        return instance;
    }

    /**
     * Skips the BasePresenter injector and sets its own Context, account manager and returns
     * manager. It receives no ErrorReporter from this class.
     */
    private OrderReturnProductsPresenter injectOrderReturnProductsPresenter(
            OrderReturnProductsPresenter instance) {
        OrderReturnProductsPresenter_MembersInjector.injectMContext(instance, Preconditions.checkNotNullFromComponent(appComponent.provideContext()));
        OrderReturnProductsPresenter_MembersInjector.injectMAccountManager(instance, Preconditions.checkNotNullFromComponent(appComponent.providesMyAccountManager()));
        OrderReturnProductsPresenter_MembersInjector.injectMReturnsManager(instance, Preconditions.checkNotNullFromComponent(appComponent.provideReturnsManager()));
        return instance;
    }

    /**
     * A no-argument factory followed by member injection, the same two-step pattern as most
     * presenters here.
     */
    private OrderReturnProductsPresenter orderReturnProductsPresenter() {
        return injectOrderReturnProductsPresenter(OrderReturnProductsPresenter_Factory.newInstance());
    }

    private OrderReturnProductsActivity injectOrderReturnProductsActivity(
            OrderReturnProductsActivity instance) {
        BaseActivity_MembersInjector.injectMBasketMarketplaceManager(instance, Preconditions.checkNotNullFromComponent(appComponent.providesBasketMarketplaceManager()));
        OrderReturnProductsActivity_MembersInjector.injectMPresenter(instance, orderReturnProductsPresenter());
        return instance;
    }

    /**
     * Only the Context is member-injected. The returns manager has already been given through the
     * constructor in waybillReturnPresenter().
     */
    private WaybillReturnPresenter injectWaybillReturnPresenter(
            WaybillReturnPresenter instance) {
        WaybillReturnPresenter_MembersInjector.injectMContext(instance, Preconditions.checkNotNullFromComponent(appComponent.provideContext()));
        return instance;
    }

    /**
     * Constructor injection of the returns manager happens first, then member injection of the
     * Context.
     */
    private WaybillReturnPresenter waybillReturnPresenter() {
        return injectWaybillReturnPresenter(WaybillReturnPresenter_Factory.newInstance(Preconditions.checkNotNullFromComponent(appComponent.provideReturnsManager())));
    }

    /**
     * Gets the basket marketplace manager, then a new WaybillReturnPresenter.
     */
    private WaybillReturnActivity injectWaybillReturnActivity(
            WaybillReturnActivity instance) {
        BaseActivity_MembersInjector.injectMBasketMarketplaceManager(instance, Preconditions.checkNotNullFromComponent(appComponent.providesBasketMarketplaceManager()));
        WaybillReturnActivity_MembersInjector.injectMPresenter(instance, waybillReturnPresenter());
        return instance;
    }

    /**
     * A fragment, so it skips the BaseActivity level and receives only its own API.
     */
    private AssociateFragment injectAssociateFragment(AssociateFragment instance) {
        AssociateFragment_MembersInjector.injectMFacebookApi(instance, Preconditions.checkNotNullFromComponent(appComponent.provideFacebookApiService()));
        return instance;
    }

    private AssociateAfterQuestionFragment injectAssociateAfterQuestionFragment(
            AssociateAfterQuestionFragment instance) {
        AssociateAfterQuestionFragment_MembersInjector.injectMFacebookApi(instance, Preconditions.checkNotNullFromComponent(appComponent.provideFacebookApiService()));
        return instance;
    }

    /**
     * Besides the API, this fragment gets the consent provider from AppComponent.
     */
    private AssociateQuestionFragment injectAssociateQuestionFragment(
            AssociateQuestionFragment instance) {
        AssociateQuestionFragment_MembersInjector.injectMFacebookApi(instance, Preconditions.checkNotNullFromComponent(appComponent.provideFacebookApiService()));
        AssociateQuestionFragment_MembersInjector.injectConsentProvider(instance, Preconditions.checkNotNullFromComponent(appComponent.provideConsentProvider()));
        return instance;
    }

    private GenderQuestionFragment injectGenderQuestionFragment(
            GenderQuestionFragment instance) {
        GenderQuestionFragment_MembersInjector.injectMFacebookApi(instance, Preconditions.checkNotNullFromComponent(appComponent.provideFacebookApiService()));
        return instance;
    }

    /**
     * Both providers are created with no arguments on each call, so every LoginBasePresenter has
     * its own tracker.
     */
    private LoginTracker loginTracker() {
        return new LoginTracker(new NorsaniaTrackProvider(), new MyAccountDataProvider());
    }

    /**
     * Sets ten members: two at the BasePresenter level and eight at the LoginBasePresenter level.
     * The Context is set at both levels, and the tracker is built last.
     */
    private LoginBasePresenter injectLoginBasePresenter(LoginBasePresenter instance) {
        BasePresenter_MembersInjector.injectMContext(instance, Preconditions.checkNotNullFromComponent(appComponent.provideContext()));
        BasePresenter_MembersInjector.injectErrorReporter(instance, Preconditions.checkNotNullFromComponent(appComponent.provideErrorReporter()));
        LoginBasePresenter_MembersInjector.injectMFacebookApi(instance, Preconditions.checkNotNullFromComponent(appComponent.provideFacebookApiService()));
        LoginBasePresenter_MembersInjector.injectAccountManager(instance, Preconditions.checkNotNullFromComponent(appComponent.providesMyAccountManager()));
        LoginBasePresenter_MembersInjector.injectBasketManager(instance, Preconditions.checkNotNullFromComponent(appComponent.provideBasketManager()));
        LoginBasePresenter_MembersInjector.injectSessionManager(instance, Preconditions.checkNotNullFromComponent(appComponent.provideSessionManager()));
        LoginBasePresenter_MembersInjector.injectMemberManager(instance, Preconditions.checkNotNullFromComponent(appComponent.providesMemberManager()));
        LoginBasePresenter_MembersInjector.injectMContext(instance, Preconditions.checkNotNullFromComponent(appComponent.provideContext()));
        LoginBasePresenter_MembersInjector.injectNotificationsManager(instance, Preconditions.checkNotNullFromComponent(appComponent.provideNotificationsManager()));
        LoginBasePresenter_MembersInjector.injectTracker(instance, loginTracker());
        return instance;
    }

    /**
     * Used for LoginActivity, LoginBaseActivity and CountryPreferencesActivity. Each gets a
     * separate presenter instance.
     */
    private LoginBasePresenter loginBasePresenter() {
        return injectLoginBasePresenter(LoginBasePresenter_Factory.newInstance());
    }

    private LoginActivity injectLoginActivity(LoginActivity instance) {
        BaseActivity_MembersInjector.injectMBasketMarketplaceManager(instance, Preconditions.checkNotNullFromComponent(appComponent.providesBasketMarketplaceManager()));
        LoginBaseActivity_MembersInjector.injectMPresenter(instance, loginBasePresenter());
        return instance;
    }

    /**
     * Only base members are injected here. The account manager is given earlier through the
     * constructor.
     */
    private OrderSummaryPresenter injectOrderSummaryPresenter(OrderSummaryPresenter instance) {
        BasePresenter_MembersInjector.injectMContext(instance, Preconditions.checkNotNullFromComponent(appComponent.provideContext()));
        BasePresenter_MembersInjector.injectErrorReporter(instance, Preconditions.checkNotNullFromComponent(appComponent.provideErrorReporter()));
        return instance;
    }

    /**
     * The account manager goes into the constructor, then the Context and ErrorReporter are set.
     */
    private OrderSummaryPresenter orderSummaryPresenter() {
        return injectOrderSummaryPresenter(OrderSummaryPresenter_Factory.newInstance(Preconditions.checkNotNullFromComponent(appComponent.providesMyAccountManager())));
    }

    /**
     * Each call creates a mapper bound to the country provider, so OrderSummaryActivity always has
     * its own.
     */
    private PriceMapper priceMapper() {
        return new PriceMapper(Preconditions.checkNotNullFromComponent(appComponent.countryProvider()));
    }

    /**
     * Members are set in order: basket marketplace manager, presenter, price mapper, session
     * manager.
     */
    private OrderSummaryActivity injectOrderSummaryActivity(OrderSummaryActivity instance) {
        BaseActivity_MembersInjector.injectMBasketMarketplaceManager(instance, Preconditions.checkNotNullFromComponent(appComponent.providesBasketMarketplaceManager()));
        OrderSummaryActivity_MembersInjector.injectMPresenter(instance, orderSummaryPresenter());
        OrderSummaryActivity_MembersInjector.injectPriceMapper(instance, priceMapper());
        OrderSummaryActivity_MembersInjector.injectSessionManager(instance, Preconditions.checkNotNullFromComponent(appComponent.provideSessionManager()));
        return instance;
    }

    /**
     * Five members: two base, then the basket manager, account manager and a newly created
     * MyAccountDataProvider.
     */
    private BasketPresenter injectBasketPresenter(BasketPresenter instance) {
        BasePresenter_MembersInjector.injectMContext(instance, Preconditions.checkNotNullFromComponent(appComponent.provideContext()));
        BasePresenter_MembersInjector.injectErrorReporter(instance, Preconditions.checkNotNullFromComponent(appComponent.provideErrorReporter()));
        BasketPresenter_MembersInjector.injectMBasketManager(instance, Preconditions.checkNotNullFromComponent(appComponent.provideBasketManager()));
        BasketPresenter_MembersInjector.injectMAccountManager(instance, Preconditions.checkNotNullFromComponent(appComponent.providesMyAccountManager()));
        BasketPresenter_MembersInjector.injectMAccountDataProvider(instance, new MyAccountDataProvider());
        return instance;
    }

    /**
     * Two-step creation: no-argument factory, then member injection.
     */
    private BasketPresenter basketPresenter() {
        return injectBasketPresenter(BasketPresenter_Factory.newInstance());
    }

    /**
     * A new status object on each call, tied to the country provider. Every product list activity
     * gets its own.
     */
    private LegalInfoStatus legalInfoStatus() {
        return new LegalInfoStatus(Preconditions.checkNotNullFromComponent(appComponent.countryProvider()));
    }

    private BasketActivity injectBasketActivity(BasketActivity instance) {
        BaseActivity_MembersInjector.injectMBasketMarketplaceManager(instance, Preconditions.checkNotNullFromComponent(appComponent.providesBasketMarketplaceManager()));
        BasketActivity_MembersInjector.injectMPresenter(instance, basketPresenter());
        BasketActivity_MembersInjector.injectDateFormatter(instance, dateFormatter());
        return instance;
    }

    /**
     * Eight injections across three class levels. The Context is set by the BasePresenter and
     * ProductListPresenter injectors, and the A/B test manager by both the ProductListPresenter
     * and the flash-specific injector.
     */
    private ProductListFlashPresenter injectProductListFlashPresenter(
            ProductListFlashPresenter instance) {
        BasePresenter_MembersInjector.injectMContext(instance, Preconditions.checkNotNullFromComponent(appComponent.provideContext()));
        BasePresenter_MembersInjector.injectErrorReporter(instance, Preconditions.checkNotNullFromComponent(appComponent.provideErrorReporter()));
        ProductListPresenter_MembersInjector.injectMContext(instance, Preconditions.checkNotNullFromComponent(appComponent.provideContext()));
        ProductListPresenter_MembersInjector.injectMBasketManager(instance, Preconditions.checkNotNullFromComponent(appComponent.provideBasketManager()));
        ProductListPresenter_MembersInjector.injectMMemberManager(instance, Preconditions.checkNotNullFromComponent(appComponent.providesMemberManager()));
        ProductListPresenter_MembersInjector.injectMABTestManager(instance, Preconditions.checkNotNullFromComponent(appComponent.providesABTestManager()));
        ProductListFlashPresenter_MembersInjector.injectMProductManager(instance, Preconditions.checkNotNullFromComponent(appComponent.providesProductManager()));
        ProductListFlashPresenter_MembersInjector.injectMABTestManager(instance, Preconditions.checkNotNullFromComponent(appComponent.providesABTestManager()));
        return instance;
    }

    private ProductListFlashPresenter productListFlashPresenter() {
        return injectProductListFlashPresenter(ProductListFlashPresenter_Factory.newInstance());
    }

    /**
     * Five members in order: BaseActivity, three BaseProductListActivity members, then the flash
     * presenter.
     */
    private ProductListFlashActivity injectProductListFlashActivity(
            ProductListFlashActivity instance) {
        BaseActivity_MembersInjector.injectMBasketMarketplaceManager(instance, Preconditions.checkNotNullFromComponent(appComponent.providesBasketMarketplaceManager()));
        BaseProductListActivity_MembersInjector.injectLegalInfoStatus(instance, legalInfoStatus());
        BaseProductListActivity_MembersInjector.injectDateFormatter(instance, dateFormatter());
        BaseProductListActivity_MembersInjector.injectCountryProvider(instance, Preconditions.checkNotNullFromComponent(appComponent.countryProvider()));
        ProductListFlashActivity_MembersInjector.injectMPresenter(instance, productListFlashPresenter());
        return instance;
    }

    /**
     * Nine injections in all. The basket and member managers are set twice, once at the shared
     * ProductListPresenter level and once at the market level, before the product manager.
     */
    private ProductListMarketPresenter injectProductListMarketPresenter(
            ProductListMarketPresenter instance) {
        BasePresenter_MembersInjector.injectMContext(instance, Preconditions.checkNotNullFromComponent(appComponent.provideContext()));
        BasePresenter_MembersInjector.injectErrorReporter(instance, Preconditions.checkNotNullFromComponent(appComponent.provideErrorReporter()));
        ProductListPresenter_MembersInjector.injectMContext(instance, Preconditions.checkNotNullFromComponent(appComponent.provideContext()));
        ProductListPresenter_MembersInjector.injectMBasketManager(instance, Preconditions.checkNotNullFromComponent(appComponent.provideBasketManager()));
        ProductListPresenter_MembersInjector.injectMMemberManager(instance, Preconditions.checkNotNullFromComponent(appComponent.providesMemberManager()));
        ProductListPresenter_MembersInjector.injectMABTestManager(instance, Preconditions.checkNotNullFromComponent(appComponent.providesABTestManager()));
        ProductListMarketPresenter_MembersInjector.injectMBasketManager(instance, Preconditions.checkNotNullFromComponent(appComponent.provideBasketManager()));
        ProductListMarketPresenter_MembersInjector.injectMMemberManager(instance, Preconditions.checkNotNullFromComponent(appComponent.providesMemberManager()));
        ProductListMarketPresenter_MembersInjector.injectMProductManager(instance, Preconditions.checkNotNullFromComponent(appComponent.providesProductManager()));
        return instance;
    }

    private ProductListMarketPresenter productListMarketPresenter() {
        return injectProductListMarketPresenter(ProductListMarketPresenter_Factory.newInstance());
    }

    /**
     * Same BaseProductListActivity steps as the flash activity, differing only in the presenter
     * type.
     */
    private ProductListMarketActivity injectProductListMarketActivity(
            ProductListMarketActivity instance) {
        BaseActivity_MembersInjector.injectMBasketMarketplaceManager(instance, Preconditions.checkNotNullFromComponent(appComponent.providesBasketMarketplaceManager()));
        BaseProductListActivity_MembersInjector.injectLegalInfoStatus(instance, legalInfoStatus());
        BaseProductListActivity_MembersInjector.injectDateFormatter(instance, dateFormatter());
        BaseProductListActivity_MembersInjector.injectCountryProvider(instance, Preconditions.checkNotNullFromComponent(appComponent.countryProvider()));
        ProductListMarketActivity_MembersInjector.injectMPresenter(instance, productListMarketPresenter());
        return instance;
    }

    /**
     * Constructed directly with its manager. No BasePresenter members are set.
     */
    private CreditCardsPresenter creditCardsPresenter() {
        return new CreditCardsPresenter(Preconditions.checkNotNullFromComponent(appComponent.providesCreditCardsManager()));
    }

    private CreditCardsActivity injectCreditCardsActivity(CreditCardsActivity instance) {
        BaseActivity_MembersInjector.injectMBasketMarketplaceManager(instance, Preconditions.checkNotNullFromComponent(appComponent.providesBasketMarketplaceManager()));
        CreditCardsActivity_MembersInjector.injectMPresenter(instance, creditCardsPresenter());
        return instance;
    }

    /**
     * Ten injections: two base, then eight detail-level ones ending with a new DateFormatter. The
     * Context is set at two levels.
     */
    private ProductDetailPresenter injectProductDetailPresenter(
            ProductDetailPresenter instance) {
        BasePresenter_MembersInjector.injectMContext(instance, Preconditions.checkNotNullFromComponent(appComponent.provideContext()));
        BasePresenter_MembersInjector.injectErrorReporter(instance, Preconditions.checkNotNullFromComponent(appComponent.provideErrorReporter()));
        ProductDetailPresenter_MembersInjector.injectMContext(instance, Preconditions.checkNotNullFromComponent(appComponent.provideContext()));
        ProductDetailPresenter_MembersInjector.injectMBasketManager(instance, Preconditions.checkNotNullFromComponent(appComponent.provideBasketManager()));
        ProductDetailPresenter_MembersInjector.injectMMemberManager(instance, Preconditions.checkNotNullFromComponent(appComponent.providesMemberManager()));
        ProductDetailPresenter_MembersInjector.injectMAccountManager(instance, Preconditions.checkNotNullFromComponent(appComponent.providesMyAccountManager()));
        ProductDetailPresenter_MembersInjector.injectMProductDetailManager(instance, Preconditions.checkNotNullFromComponent(appComponent.providesProductDetailManager()));
        ProductDetailPresenter_MembersInjector.injectMFitAnalyticsManager(instance, Preconditions.checkNotNullFromComponent(appComponent.providesFitAnalyticsManager()));
        ProductDetailPresenter_MembersInjector.injectMABTestManager(instance, Preconditions.checkNotNullFromComponent(appComponent.providesABTestManager()));
        ProductDetailPresenter_MembersInjector.injectDateFormatter(instance, dateFormatter());
        return instance;
    }

    /**
     * Called once per detail fragment injection, so phone and tablet fragments never share a
     * presenter.
     */
    private ProductDetailPresenter productDetailPresenter() {
        return injectProductDetailPresenter(ProductDetailPresenter_Factory.newInstance());
    }

    /**
     * Only the base-fragment member is set. The presenter carries all of the screen's
     * dependencies.
     */
    private ProductDetailsFragment injectProductDetailsFragment(
            ProductDetailsFragment instance) {
        ProductDetailsFragmentBase_MembersInjector.injectMPresenter(instance, productDetailPresenter());
        return instance;
    }

    private ProductDetailsFragmentTablet injectProductDetailsFragmentTablet(
            ProductDetailsFragmentTablet instance) {
        ProductDetailsFragmentBase_MembersInjector.injectMPresenter(instance, productDetailPresenter());
        return instance;
    }

    /**
     * Takes AppComponent in its constructor, then reuses injectCEPDataManager for the API.
     * EditAddressPresenter and SearchCEPPresenter each get a separate instance.
     */
    private CEPDataManager cEPDataManager() {
        return injectCEPDataManager(CEPDataManager_Factory.newInstance(appComponent));
    }

    /**
     * Base members first, then member and account managers, then a new CEPDataManager.
     */
    private EditAddressPresenter injectEditAddressPresenter(
            EditAddressPresenter instance) {
        BasePresenter_MembersInjector.injectMContext(instance, Preconditions.checkNotNullFromComponent(appComponent.provideContext()));
        BasePresenter_MembersInjector.injectErrorReporter(instance, Preconditions.checkNotNullFromComponent(appComponent.provideErrorReporter()));
        EditAddressPresenter_MembersInjector.injectMMemberManager(instance, Preconditions.checkNotNullFromComponent(appComponent.providesMemberManager()));
        EditAddressPresenter_MembersInjector.injectMAccountManager(instance, Preconditions.checkNotNullFromComponent(appComponent.providesMyAccountManager()));
        EditAddressPresenter_MembersInjector.injectMCepDataManager(instance, cEPDataManager());
        return instance;
    }

    private EditAddressPresenter editAddressPresenter() {
        return injectEditAddressPresenter(EditAddressPresenter_Factory.newInstance());
    }

    /**
     * Gets the basket marketplace manager and a new EditAddressPresenter.
     */
    private EditAddressActivity injectEditAddressActivity(EditAddressActivity instance) {
        BaseActivity_MembersInjector.injectMBasketMarketplaceManager(instance, Preconditions.checkNotNullFromComponent(appComponent.providesBasketMarketplaceManager()));
        EditAddressActivity_MembersInjector.injectMPresenter(instance, editAddressPresenter());
        return instance;
    }

    /**
     * Receives the basket marketplace manager, then a presenter built by
     * productCategoriesPresenter() further down.
     */
    private ProductCategoriesActivity injectProductCategoriesActivity(
            ProductCategoriesActivity instance) {
        BaseActivity_MembersInjector.injectMBasketMarketplaceManager(instance, Preconditions.checkNotNullFromComponent(appComponent.providesBasketMarketplaceManager()));
        ProductCategoriesActivity_MembersInjector.injectMPresenter(instance, productCategoriesPresenter());
        return instance;
    }

    /**
     * Only the BaseActivity member is set. Help content is wired through the fragment injectors
     * instead.
     */
    private HelpContactActivity injectHelpContactActivity(HelpContactActivity instance) {
        BaseActivity_MembersInjector.injectMBasketMarketplaceManager(instance, Preconditions.checkNotNullFromComponent(appComponent.providesBasketMarketplaceManager()));
        return instance;
    }

    private HelpActivity injectHelpActivity(HelpActivity instance) {
        BaseActivity_MembersInjector.injectMBasketMarketplaceManager(instance, Preconditions.checkNotNullFromComponent(appComponent.providesBasketMarketplaceManager()));
        return instance;
    }

    /**
     * Base members, then the account manager.
     */
    private PersonalInfoPresenter injectPersonalInfoPresenter(
            PersonalInfoPresenter instance) {
        BasePresenter_MembersInjector.injectMContext(instance, Preconditions.checkNotNullFromComponent(appComponent.provideContext()));
        BasePresenter_MembersInjector.injectErrorReporter(instance, Preconditions.checkNotNullFromComponent(appComponent.provideErrorReporter()));
        PersonalInfoPresenter_MembersInjector.injectMyAccountManager(instance, Preconditions.checkNotNullFromComponent(appComponent.providesMyAccountManager()));
        return instance;
    }

    /**
     * PersonalInfoFragment and PersonalInfoActivity each receive a separate instance from this
     * method.
     */
    private PersonalInfoPresenter personalInfoPresenter() {
        return injectPersonalInfoPresenter(PersonalInfoPresenter_Factory.newInstance());
    }

    /**
     * Builds a new MemberAddressMapper through memberAddressMapper(), so this mapper never shares
     * one with the address data source.
     */
    private MyAccountMapper myAccountMapper() {
        return new MyAccountMapper(new MemberDataMapper(), memberAddressMapper());
    }

    /**
     * Combines the account manager from AppComponent with a fresh mapper chain.
     */
    private MyAccountNetworkDataSource myAccountNetworkDataSource() {
        return new MyAccountNetworkDataSource(Preconditions.checkNotNullFromComponent(appComponent.providesMyAccountManager()), myAccountMapper());
    }

    /**
     * Pairs a new network data source with a new local data source. GetPersonalInfoUC and
     * GetIsPremiumUC each build their own repository, so nothing held in one local data source is
     * seen by the other.
     */
    private MyAccountRepository myAccountRepository() {
        return new MyAccountRepository(myAccountNetworkDataSource(), new MyAccountLocalDataSource());
    }

    /**
     * A new address builder for every mapper.
     */
    private MemberAddressMapper memberAddressMapper() {
        return new MemberAddressMapper(new MemberDataAddressBuilder());
    }

    /**
     * Like the account data source, this one reads from the account manager but gets its own
     * address mapper.
     */
    private AddressNetworkDataSource addressNetworkDataSource() {
        return new AddressNetworkDataSource(Preconditions.checkNotNullFromComponent(appComponent.providesMyAccountManager()), memberAddressMapper());
    }

    /**
     * Wraps the address info types manager for the address repository's third source.
     */
    private AddressInfoTypeNetworkDataSource addressInfoTypeNetworkDataSource() {
        return new AddressInfoTypeNetworkDataSource(Preconditions.checkNotNullFromComponent(appComponent.providesAddressTypesManager()));
    }

    /**
     * Three sources, all new: network, local and info-type.
     */
    private AddressRepository addressRepository() {
        return new AddressRepository(addressNetworkDataSource(), new AddressLocalDataSource(), addressInfoTypeNetworkDataSource());
    }

    /**
     * Each call builds a full address repository chain.
     */
    private DeletePersonalAddressUC deletePersonalAddressUC() {
        return new DeletePersonalAddressUC(addressRepository());
    }

    private GetPersonalInfoUC getPersonalInfoUC() {
        return new GetPersonalInfoUC(myAccountRepository());
    }

    private PersonalInfoMapper personalInfoMapper() {
        return new PersonalInfoMapper();
    }

    /**
     * One call builds 17 objects. GetPersonalInfoUC pulls in 8 (repository, network and local
     * sources, mappers, builder), DeletePersonalAddressUC pulls in 7, and PersonalInfoMapper and
     * the factory add 2. Two separate MemberAddressMapper instances result.
     */
    private PersonalInfoFactory personalInfoFactory() {
        return new PersonalInfoFactory(getPersonalInfoUC(), deletePersonalAddressUC(), personalInfoMapper());
    }

    /**
     * The presenter is set before the factory. Both are new per injection.
     */
    private PersonalInfoFragment injectPersonalInfoFragment(PersonalInfoFragment instance) {
        PersonalInfoFragment_MembersInjector.injectMPresenter(instance, personalInfoPresenter());
        PersonalInfoFragment_MembersInjector.injectFactory(instance, personalInfoFactory());
        return instance;
    }

    /**
     * Gets a new PersonalInfoPresenter, separate from the fragment's.
     */
    private PersonalInfoActivity injectPersonalInfoActivity(PersonalInfoActivity instance) {
        BaseActivity_MembersInjector.injectMBasketMarketplaceManager(instance, Preconditions.checkNotNullFromComponent(appComponent.providesBasketMarketplaceManager()));
        PersonalInfoActivity_MembersInjector.injectMPresenter(instance, personalInfoPresenter());
        return instance;
    }

    /**
     * Base members, then the account manager and the country provider.
     */
    private EditPersonalInfoPresenter injectEditPersonalInfoPresenter(
            EditPersonalInfoPresenter instance) {
        BasePresenter_MembersInjector.injectMContext(instance, Preconditions.checkNotNullFromComponent(appComponent.provideContext()));
        BasePresenter_MembersInjector.injectErrorReporter(instance, Preconditions.checkNotNullFromComponent(appComponent.provideErrorReporter()));
        EditPersonalInfoPresenter_MembersInjector.injectMAccountManager(instance, Preconditions.checkNotNullFromComponent(appComponent.providesMyAccountManager()));
        EditPersonalInfoPresenter_MembersInjector.injectCountryProvider(instance, Preconditions.checkNotNullFromComponent(appComponent.countryProvider()));
        return instance;
    }

    private EditPersonalInfoPresenter editPersonalInfoPresenter() {
        return injectEditPersonalInfoPresenter(EditPersonalInfoPresenter_Factory.newInstance());
    }

    private EditPersonalInfoActivity injectEditPersonalInfoActivity(
            EditPersonalInfoActivity instance) {
        BaseActivity_MembersInjector.injectMBasketMarketplaceManager(instance, Preconditions.checkNotNullFromComponent(appComponent.providesBasketMarketplaceManager()));
        EditPersonalInfoActivity_MembersInjector.injectMPresenter(instance, editPersonalInfoPresenter());
        return instance;
    }

    /**
     * The LoginBaseActivity injector accepts this activity, so it receives a full
     * LoginBasePresenter before its own configuration member.
     */
    private CountryPreferencesActivity injectCountryPreferencesActivity(
            CountryPreferencesActivity instance) {
        BaseActivity_MembersInjector.injectMBasketMarketplaceManager(instance, Preconditions.checkNotNullFromComponent(appComponent.providesBasketMarketplaceManager()));
        LoginBaseActivity_MembersInjector.injectMPresenter(instance, loginBasePresenter());
        CountryPreferencesActivity_MembersInjector.injectAdjustConfig(instance, Preconditions.checkNotNullFromComponent(appComponent.provideAdjustConfiguration()));
        return instance;
    }

    /**
     * Same two members as LoginActivity: the basket marketplace manager and a new
     * LoginBasePresenter.
     */
    private LoginBaseActivity injectLoginBaseActivity(LoginBaseActivity instance) {
        BaseActivity_MembersInjector.injectMBasketMarketplaceManager(instance, Preconditions.checkNotNullFromComponent(appComponent.providesBasketMarketplaceManager()));
        LoginBaseActivity_MembersInjector.injectMPresenter(instance, loginBasePresenter());
        return instance;
    }

    /**
     * Base members, then the basket manager.
     */
    private KialaWebViewPresenter injectKialaWebViewPresenter(KialaWebViewPresenter instance) {
        BasePresenter_MembersInjector.injectMContext(instance, Preconditions.checkNotNullFromComponent(appComponent.provideContext()));
        BasePresenter_MembersInjector.injectErrorReporter(instance, Preconditions.checkNotNullFromComponent(appComponent.provideErrorReporter()));
        KialaWebViewPresenter_MembersInjector.injectMBasketManager(instance, Preconditions.checkNotNullFromComponent(appComponent.provideBasketManager()));
        return instance;
    }

    private KialaWebViewPresenter kialaWebViewPresenter() {
        return injectKialaWebViewPresenter(KialaWebViewPresenter_Factory.newInstance());
    }

    private KialaWebViewActivity injectKialaWebViewActivity(KialaWebViewActivity instance) {
        BaseActivity_MembersInjector.injectMBasketMarketplaceManager(instance, Preconditions.checkNotNullFromComponent(appComponent.providesBasketMarketplaceManager()));
        KialaWebViewActivity_MembersInjector.injectMPresenter(instance, kialaWebViewPresenter());
        return instance;
    }

    /**
     * Base members, then the account manager.
     */
    private VouchersPromotionsPresenter injectVouchersPromotionsPresenter(
            VouchersPromotionsPresenter instance) {
        BasePresenter_MembersInjector.injectMContext(instance, Preconditions.checkNotNullFromComponent(appComponent.provideContext()));
        BasePresenter_MembersInjector.injectErrorReporter(instance, Preconditions.checkNotNullFromComponent(appComponent.provideErrorReporter()));
        VouchersPromotionsPresenter_MembersInjector.injectMyAccountManager(instance, Preconditions.checkNotNullFromComponent(appComponent.providesMyAccountManager()));
        return instance;
    }

    private VouchersPromotionsPresenter vouchersPromotionsPresenter() {
        return injectVouchersPromotionsPresenter(VouchersPromotionsPresenter_Factory.newInstance());
    }

    private VouchersPromotionsActivity injectVouchersPromotionsActivity(
            VouchersPromotionsActivity instance) {
        BaseActivity_MembersInjector.injectMBasketMarketplaceManager(instance, Preconditions.checkNotNullFromComponent(appComponent.providesBasketMarketplaceManager()));
        VouchersPromotionsActivity_MembersInjector.injectMPresenter(instance, vouchersPromotionsPresenter());
        return instance;
    }

    /**
     * Base members, then the account manager and the A/B test manager.
     */
    private FirstTimeBuyerStep1Presenter injectFirstTimeBuyerStep1Presenter(
            FirstTimeBuyerStep1Presenter instance) {
        BasePresenter_MembersInjector.injectMContext(instance, Preconditions.checkNotNullFromComponent(appComponent.provideContext()));
        BasePresenter_MembersInjector.injectErrorReporter(instance, Preconditions.checkNotNullFromComponent(appComponent.provideErrorReporter()));
        FirstTimeBuyerStep1Presenter_MembersInjector.injectMyAccountManager(instance, Preconditions.checkNotNullFromComponent(appComponent.providesMyAccountManager()));
        FirstTimeBuyerStep1Presenter_MembersInjector.injectMABTestManager(instance, Preconditions.checkNotNullFromComponent(appComponent.providesABTestManager()));
        return instance;
    }

    private FirstTimeBuyerStep1Presenter firstTimeBuyerStep1Presenter() {
        return injectFirstTimeBuyerStep1Presenter(FirstTimeBuyerStep1Presenter_Factory.newInstance());
    }

    /**
     * The presenter is set before the phone validator from AppComponent.
     */
    private FirstTimeBuyerStep1Activity injectFirstTimeBuyerStep1Activity(
            FirstTimeBuyerStep1Activity instance) {
        BaseActivity_MembersInjector.injectMBasketMarketplaceManager(instance, Preconditions.checkNotNullFromComponent(appComponent.providesBasketMarketplaceManager()));
        FirstTimeBuyerStep1Activity_MembersInjector.injectMPresenter(instance, firstTimeBuyerStep1Presenter());
        FirstTimeBuyerStep1Activity_MembersInjector.injectPhoneValidator(instance, Preconditions.checkNotNullFromComponent(appComponent.getPhoneValidator()));
        return instance;
    }

    /**
     * Base members, then the member and account managers.
     */
    private FirstTimeBuyerStep2Presenter injectFirstTimeBuyerStep2Presenter(
            FirstTimeBuyerStep2Presenter instance) {
        BasePresenter_MembersInjector.injectMContext(instance, Preconditions.checkNotNullFromComponent(appComponent.provideContext()));
        BasePresenter_MembersInjector.injectErrorReporter(instance, Preconditions.checkNotNullFromComponent(appComponent.provideErrorReporter()));
        FirstTimeBuyerStep2Presenter_MembersInjector.injectMMemberManager(instance, Preconditions.checkNotNullFromComponent(appComponent.providesMemberManager()));
        FirstTimeBuyerStep2Presenter_MembersInjector.injectMyAccountManager(instance, Preconditions.checkNotNullFromComponent(appComponent.providesMyAccountManager()));
        return instance;
    }

    private FirstTimeBuyerStep2Presenter firstTimeBuyerStep2Presenter() {
        return injectFirstTimeBuyerStep2Presenter(FirstTimeBuyerStep2Presenter_Factory.newInstance());
    }

    private FirstTimeBuyerStep2Activity injectFirstTimeBuyerStep2Activity(
            FirstTimeBuyerStep2Activity instance) {
        BaseActivity_MembersInjector.injectMBasketMarketplaceManager(instance, Preconditions.checkNotNullFromComponent(appComponent.providesBasketMarketplaceManager()));
        FirstTimeBuyerStep2Activity_MembersInjector.injectMPresenter(instance, firstTimeBuyerStep2Presenter());
        return instance;
    }

    /**
     * Base members, then the basket manager.
     */
    private VouchersSelectionPresenter injectVouchersSelectionPresenter(
            VouchersSelectionPresenter instance) {
        BasePresenter_MembersInjector.injectMContext(instance, Preconditions.checkNotNullFromComponent(appComponent.provideContext()));
        BasePresenter_MembersInjector.injectErrorReporter(instance, Preconditions.checkNotNullFromComponent(appComponent.provideErrorReporter()));
        VouchersSelectionPresenter_MembersInjector.injectMBasketManager(instance, Preconditions.checkNotNullFromComponent(appComponent.provideBasketManager()));
        return instance;
    }

    private VouchersSelectionPresenter vouchersSelectionPresenter() {
        return injectVouchersSelectionPresenter(VouchersSelectionPresenter_Factory.newInstance());
    }

    private VouchersSelectionActivity injectVouchersSelectionActivity(
            VouchersSelectionActivity instance) {
        BaseActivity_MembersInjector.injectMBasketMarketplaceManager(instance, Preconditions.checkNotNullFromComponent(appComponent.providesBasketMarketplaceManager()));
        VouchersSelectionActivity_MembersInjector.injectMPresenter(instance, vouchersSelectionPresenter());
        return instance;
    }

    /**
     * Each SearchCEPPresenter gets its own CEPDataManager, separate from any
     * EditAddressPresenter's.
     */
    private SearchCEPPresenter injectSearchCEPPresenter(SearchCEPPresenter instance) {
        BasePresenter_MembersInjector.injectMContext(instance, Preconditions.checkNotNullFromComponent(appComponent.provideContext()));
        BasePresenter_MembersInjector.injectErrorReporter(instance, Preconditions.checkNotNullFromComponent(appComponent.provideErrorReporter()));
        SearchCEPPresenter_MembersInjector.injectMCepDataManager(instance, cEPDataManager());
        return instance;
    }

    private SearchCEPPresenter searchCEPPresenter() {
        return injectSearchCEPPresenter(SearchCEPPresenter_Factory.newInstance());
    }

    private SearchCEPActivity injectSearchCEPActivity(SearchCEPActivity instance) {
        BaseActivity_MembersInjector.injectMBasketMarketplaceManager(instance, Preconditions.checkNotNullFromComponent(appComponent.providesBasketMarketplaceManager()));
        SearchCEPActivity_MembersInjector.injectMPresenter(instance, searchCEPPresenter());
        return instance;
    }

    /**
     * A new wrapper around the SharedPreferences from AppComponent on each call.
     */
    private PreferenceProvider preferenceProvider() {
        return new PreferenceProvider(Preconditions.checkNotNullFromComponent(appComponent.provideSharedPreferences()));
    }

    /**
     * Builds its own ResourcesProvider for error messages.
     */
    private RegisterErrorMapper registerErrorMapper() {
        return new RegisterErrorMapper(resourcesProvider());
    }

    /**
     * Only base members here. The four real dependencies arrive through the constructor in
     * registerPresenter().
     */
    private RegisterPresenter injectRegisterPresenter(RegisterPresenter instance) {
        BasePresenter_MembersInjector.injectMContext(instance, Preconditions.checkNotNullFromComponent(appComponent.provideContext()));
        BasePresenter_MembersInjector.injectErrorReporter(instance, Preconditions.checkNotNullFromComponent(appComponent.provideErrorReporter()));
        return instance;
    }

    /**
     * Constructor arguments in order: session manager, sponsor manager, a new PreferenceProvider
     * and a new RegisterErrorMapper. Member injection follows.
     */
    private RegisterPresenter registerPresenter() {
        return injectRegisterPresenter(RegisterPresenter_Factory.newInstance(Preconditions.checkNotNullFromComponent(appComponent.provideSessionManager()), Preconditions.checkNotNullFromComponent(appComponent.provideSponsorManager()), preferenceProvider(), registerErrorMapper()));
    }

    private RegisterActivity injectRegisterActivity(RegisterActivity instance) {
        BaseActivity_MembersInjector.injectMBasketMarketplaceManager(instance, Preconditions.checkNotNullFromComponent(appComponent.providesBasketMarketplaceManager()));
        RegisterActivity_MembersInjector.injectMPresenter(instance, registerPresenter());
        return instance;
    }

    /**
     * Base members, then the session manager.
     */
    private ForgotPasswordPresenter injectForgotPasswordPresenter(
            ForgotPasswordPresenter instance) {
        BasePresenter_MembersInjector.injectMContext(instance, Preconditions.checkNotNullFromComponent(appComponent.provideContext()));
        BasePresenter_MembersInjector.injectErrorReporter(instance, Preconditions.checkNotNullFromComponent(appComponent.provideErrorReporter()));
        ForgotPasswordPresenter_MembersInjector.injectMSessionManager(instance, Preconditions.checkNotNullFromComponent(appComponent.provideSessionManager()));
        return instance;
    }

    private ForgotPasswordPresenter forgotPasswordPresenter() {
        return injectForgotPasswordPresenter(ForgotPasswordPresenter_Factory.newInstance());
    }

    private ForgotPasswordActivity injectForgotPasswordActivity(ForgotPasswordActivity instance) {
        BaseActivity_MembersInjector.injectMBasketMarketplaceManager(instance, Preconditions.checkNotNullFromComponent(appComponent.providesBasketMarketplaceManager()));
        ForgotPasswordActivity_MembersInjector.injectMPresenter(instance, forgotPasswordPresenter());
        return instance;
    }

    /**
     * Base members, then the images manager.
     */
    private IntroSliderPresenter injectIntroSliderPresenter(IntroSliderPresenter instance) {
        BasePresenter_MembersInjector.injectMContext(instance, Preconditions.checkNotNullFromComponent(appComponent.provideContext()));
        BasePresenter_MembersInjector.injectErrorReporter(instance, Preconditions.checkNotNullFromComponent(appComponent.provideErrorReporter()));
        IntroSliderPresenter_MembersInjector.injectMImagesManager(instance, Preconditions.checkNotNullFromComponent(appComponent.provideImagesManager()));
        return instance;
    }

    private IntroSliderPresenter introSliderPresenter() {
        return injectIntroSliderPresenter(IntroSliderPresenter_Factory.newInstance());
    }

    private IntroSliderActivity injectIntroSliderActivity(IntroSliderActivity instance) {
        BaseActivity_MembersInjector.injectMBasketMarketplaceManager(instance, Preconditions.checkNotNullFromComponent(appComponent.providesBasketMarketplaceManager()));
        IntroSliderActivity_MembersInjector.injectMPresenter(instance, introSliderPresenter());
        return instance;
    }

    /**
     * Only base members. The showcase manager and the repository contract go through the
     * constructor.
     */
    private ShowcaseCategoryPresenter injectShowcaseCategoryPresenter(
            ShowcaseCategoryPresenter instance) {
        BasePresenter_MembersInjector.injectMContext(instance, Preconditions.checkNotNullFromComponent(appComponent.provideContext()));
        BasePresenter_MembersInjector.injectErrorReporter(instance, Preconditions.checkNotNullFromComponent(appComponent.provideErrorReporter()));
        return instance;
    }

    /**
     * Constructor arguments: showcase manager, then the repository contract, both from
     * AppComponent.
     */
    private ShowcaseCategoryPresenter showcaseCategoryPresenter() {
        return injectShowcaseCategoryPresenter(ShowcaseCategoryPresenter_Factory.newInstance(Preconditions.checkNotNullFromComponent(appComponent.providesShowcaseManager()), Preconditions.checkNotNullFromComponent(appComponent.provideFirebaseRepositoryContract())));
    }

    /**
     * Fragment injection with the presenter as its single member.
     */
    private ShowcaseCategoryFragment injectShowcaseCategoryFragment(
            ShowcaseCategoryFragment instance) {
        ShowcaseCategoryFragment_MembersInjector.injectMPresenter(instance, showcaseCategoryPresenter());
        return instance;
    }

    /**
     * Nine injections: two base, then seven showcase members. A new suggestions repository and a
     * new GetCardsMigrationShown are built partway through, so a failure there leaves the later
     * members unset.
     */
    private ShowcasePresenter injectShowcasePresenter(ShowcasePresenter instance) {
        BasePresenter_MembersInjector.injectMContext(instance, Preconditions.checkNotNullFromComponent(appComponent.provideContext()));
        BasePresenter_MembersInjector.injectErrorReporter(instance, Preconditions.checkNotNullFromComponent(appComponent.provideErrorReporter()));
        ShowcasePresenter_MembersInjector.injectMAddressInfoTypesManager(instance, Preconditions.checkNotNullFromComponent(appComponent.providesAddressTypesManager()));
        ShowcasePresenter_MembersInjector.injectMShowcaseManager(instance, Preconditions.checkNotNullFromComponent(appComponent.providesShowcaseManager()));
        ShowcasePresenter_MembersInjector.injectNotificationManager(instance, Preconditions.checkNotNullFromComponent(appComponent.provideNotificationsManager()));
        ShowcasePresenter_MembersInjector.injectSeltaRiaSuggestionsRepository(instance, seltaRiaSuggestionsRepository());
        ShowcasePresenter_MembersInjector.injectMPrefs(instance, Preconditions.checkNotNullFromComponent(appComponent.provideSharedPreferences()));
        ShowcasePresenter_MembersInjector.injectGetCardsMigrationShown(instance, getCardsMigrationShown());
        ShowcasePresenter_MembersInjector.injectMemberManager(instance, Preconditions.checkNotNullFromComponent(appComponent.providesMemberManager()));
        return instance;
    }

    /**
     * Combines the search items data source from AppComponent with a newly built network data
     * source.
     */
    private SeltaRiaSuggestionsRepository seltaRiaSuggestionsRepository() {
        return new SeltaRiaSuggestionsRepository(Preconditions.checkNotNullFromComponent(appComponent.provideSearchItemsDataSource()), networkSeltaRiaSuggestionsDataSource());
    }

    /**
     * ShowcasePresenter and MyAccountPresenter each get their own use case over the same
     * repository source.
     */
    private GetCardsMigrationShown getCardsMigrationShown() {
        return new GetCardsMigrationShown(Preconditions.checkNotNullFromComponent(appComponent.provideCardsMigrationRepository()));
    }

    /**
     * Pairs the search API with a fresh MenuMapper chain.
     */
    private NetworkSeltaRiaSuggestionsDataSource networkSeltaRiaSuggestionsDataSource() {
        return new NetworkSeltaRiaSuggestionsDataSource(Preconditions.checkNotNullFromComponent(appComponent.provideSearchApiService()), menuMapper());
    }

    /**
     * Creates a filter driven by a new section-name predicate.
     */
    private MenuFilter menuFilter() {
        return new MenuFilter(new SectionNameMenuFilterPredicate());
    }

    /**
     * Each mapper gets its own filter and predicate.
     */
    private MenuMapper menuMapper() {
        return new MenuMapper(menuFilter());
    }

    /**
     * No-argument factory, then the nine-step member injection above.
     */
    private ShowcasePresenter showcasePresenter() {
        return injectShowcasePresenter(ShowcasePresenter_Factory.newInstance());
    }

    private ShowcaseFragment injectShowcaseFragment(ShowcaseFragment instance) {
        ShowcaseFragment_MembersInjector.injectMPresenter(instance, showcasePresenter());
        return instance;
    }

    /**
     * The constructor has already received three dependencies. This adds the base members, a new
     * GetCardsMigrationShown and the member manager.
     */
    private MyAccountPresenter injectMyAccountPresenter(MyAccountPresenter instance) {
        BasePresenter_MembersInjector.injectMContext(instance, Preconditions.checkNotNullFromComponent(appComponent.provideContext()));
        BasePresenter_MembersInjector.injectErrorReporter(instance, Preconditions.checkNotNullFromComponent(appComponent.provideErrorReporter()));
        MyAccountPresenter_MembersInjector.injectGetCardsMigrationShown(instance, getCardsMigrationShown());
        MyAccountPresenter_MembersInjector.injectMemberManager(instance, Preconditions.checkNotNullFromComponent(appComponent.providesMemberManager()));
        return instance;
    }

    /**
     * Constructor arguments in order: session manager, account manager, basket marketplace
     * manager.
     */
    private MyAccountPresenter myAccountPresenter() {
        return injectMyAccountPresenter(MyAccountPresenter_Factory.newInstance(Preconditions.checkNotNullFromComponent(appComponent.provideSessionManager()), Preconditions.checkNotNullFromComponent(appComponent.providesMyAccountManager()), Preconditions.checkNotNullFromComponent(appComponent.providesBasketMarketplaceManager())));
    }

    /**
     * Fragment injection with a new MyAccountPresenter.
     */
    private MyAccountFragment injectMyAccountFragment(MyAccountFragment instance) {
        MyAccountFragment_MembersInjector.injectPresenter(instance, myAccountPresenter());
        return instance;
    }

    /**
     * Four collaborators, each built fresh: categories use case, country check use case, chat
     * availability use case and mapper.
     */
    private HelpViewModelFactory helpViewModelFactory() {
        return new HelpViewModelFactory(getHelpCategoriesUC(), checkIsBrasilUC(), checkChatAvailabilityUC(), helpMapper());
    }

    /**
     * Wraps the help data from AppComponent.
     */
    private GetHelpCategoriesUC getHelpCategoriesUC() {
        return new GetHelpCategoriesUC(Preconditions.checkNotNullFromComponent(appComponent.providesHelpData()));
    }

    /**
     * Builds a new country repository chain on each call.
     */
    private CheckIsBrasilUC checkIsBrasilUC() {
        return new CheckIsBrasilUC(countryRepository());
    }

    /**
     * Backed by a new CountriesDataSource.
     */
    private CountryRepository countryRepository() {
        return new CountryRepository(countriesDataSource());
    }

    /**
     * Reads from the same Context source as the rest of the class.
     */
    private CountriesDataSource countriesDataSource() {
        return new CountriesDataSource(Preconditions.checkNotNullFromComponent(appComponent.provideContext()));
    }

    /**
     * Wraps the chat provider manager from AppComponent.
     */
    private CheckChatAvailabilityUC checkChatAvailabilityUC() {
        return new CheckChatAvailabilityUC(Preconditions.checkNotNullFromComponent(appComponent.providesChatProviderManager()));
    }

    /**
     * Its own ResourcesProvider on each call.
     */
    private HelpMapper helpMapper() {
        return new HelpMapper(resourcesProvider());
    }

    /**
     * Fragment gets a view-model factory rather than a presenter.
     */
    private HelpFragment injectHelpFragment(HelpFragment instance) {
        HelpFragment_MembersInjector.injectViewModelFactory(instance, helpViewModelFactory());
        return instance;
    }

    /**
     * Legal options come from the country provider, so they follow the same country as prices and
     * legal status.
     */
    private LegalOptionsDataSource legalOptionsDataSource() {
        return new LegalOptionsDataSource(Preconditions.checkNotNullFromComponent(appComponent.countryProvider()));
    }

    /**
     * A new repository over a new data source.
     */
    private LegalRepository legalRepository() {
        return new LegalRepository(legalOptionsDataSource());
    }

    /**
     * Each call builds the full legal chain.
     */
    private GetLegalOptionsUseCase getLegalOptionsUseCase() {
        return new GetLegalOptionsUseCase(legalRepository());
    }

    /**
     * Pairs a fresh ResourcesProvider with the time source.
     */
    private LegalMapper legalMapper() {
        return new LegalMapper(resourcesProvider(), Preconditions.checkNotNullFromComponent(appComponent.providesTime()));
    }

    /**
     * Use case first, mapper second.
     */
    private LegalScreenViewModelFactory legalScreenViewModelFactory() {
        return new LegalScreenViewModelFactory(getLegalOptionsUseCase(), legalMapper());
    }

    /**
     * Single member: the legal view-model factory.
     */
    private LegalFragment injectLegalFragment(LegalFragment instance) {
        LegalFragment_MembersInjector.injectViewModelFactory(instance, legalScreenViewModelFactory());
        return instance;
    }

    /**
     * Base members, then the orders manager.
     */
    private OrdersPresenter injectOrdersPresenter(OrdersPresenter instance) {
        BasePresenter_MembersInjector.injectMContext(instance, Preconditions.checkNotNullFromComponent(appComponent.provideContext()));
        BasePresenter_MembersInjector.injectErrorReporter(instance, Preconditions.checkNotNullFromComponent(appComponent.provideErrorReporter()));
        OrdersPresenter_MembersInjector.injectMOrdersManager(instance, Preconditions.checkNotNullFromComponent(appComponent.providesOrdersManager()));
        return instance;
    }

    private OrdersPresenter ordersPresenter() {
        return injectOrdersPresenter(OrdersPresenter_Factory.newInstance());
    }

    /**
     * The presenter is set before a new DateFormatter.
     */
    private OrdersFragment injectOrdersFragment(OrdersFragment instance) {
        OrdersFragment_MembersInjector.injectMPresenter(instance, ordersPresenter());
        OrdersFragment_MembersInjector.injectDateFormatter(instance, dateFormatter());
        return instance;
    }

    /**
     * The same single member every activity injector starts with.
     */
    private BaseActivity injectBaseActivity(BaseActivity instance) {
        BaseActivity_MembersInjector.injectMBasketMarketplaceManager(instance, Preconditions.checkNotNullFromComponent(appComponent.providesBasketMarketplaceManager()));
        return instance;
    }

    /**
     * Only the basket marketplace manager.
     */
    private MainActivity injectMainActivity(MainActivity instance) {
        BaseActivity_MembersInjector.injectMBasketMarketplaceManager(instance, Preconditions.checkNotNullFromComponent(appComponent.providesBasketMarketplaceManager()));
        return instance;
    }

    /**
     * Sets the BaseActivity member, then three BaseProductListActivity members.
     */
    private BaseProductListActivity injectBaseProductListActivity(
            BaseProductListActivity instance) {
        BaseActivity_MembersInjector.injectMBasketMarketplaceManager(instance, Preconditions.checkNotNullFromComponent(appComponent.providesBasketMarketplaceManager()));
        BaseProductListActivity_MembersInjector.injectLegalInfoStatus(instance, legalInfoStatus());
        BaseProductListActivity_MembersInjector.injectDateFormatter(instance, dateFormatter());
        BaseProductListActivity_MembersInjector.injectCountryProvider(instance, Preconditions.checkNotNullFromComponent(appComponent.countryProvider()));
        return instance;
    }

    /**
     * Base members, then the fit analytics manager.
     */
    private FitAnalyticsWebViewPresenter injectFitAnalyticsWebViewPresenter(
            FitAnalyticsWebViewPresenter instance) {
        BasePresenter_MembersInjector.injectMContext(instance, Preconditions.checkNotNullFromComponent(appComponent.provideContext()));
        BasePresenter_MembersInjector.injectErrorReporter(instance, Preconditions.checkNotNullFromComponent(appComponent.provideErrorReporter()));
        FitAnalyticsWebViewPresenter_MembersInjector.injectMFitAnalyticsManager(instance, Preconditions.checkNotNullFromComponent(appComponent.providesFitAnalyticsManager()));
        return instance;
    }

    private FitAnalyticsWebViewPresenter fitAnalyticsWebViewPresenter() {
        return injectFitAnalyticsWebViewPresenter(FitAnalyticsWebViewPresenter_Factory.newInstance());
    }

    private FitAnalyticsWebViewActivity injectFitAnalyticsWebViewActivity(
            FitAnalyticsWebViewActivity instance) {
        BaseActivity_MembersInjector.injectMBasketMarketplaceManager(instance, Preconditions.checkNotNullFromComponent(appComponent.providesBasketMarketplaceManager()));
        FitAnalyticsWebViewActivity_MembersInjector.injectMPresenter(instance, fitAnalyticsWebViewPresenter());
        return instance;
    }

    /**
     * Base members, then the images manager.
     */
    private AppLinkPresenter injectAppLinkPresenter(AppLinkPresenter instance) {
        BasePresenter_MembersInjector.injectMContext(instance, Preconditions.checkNotNullFromComponent(appComponent.provideContext()));
        BasePresenter_MembersInjector.injectErrorReporter(instance, Preconditions.checkNotNullFromComponent(appComponent.provideErrorReporter()));
        AppLinkPresenter_MembersInjector.injectMImagesManager(instance, Preconditions.checkNotNullFromComponent(appComponent.provideImagesManager()));
        return instance;
    }

    private AppLinkPresenter appLinkPresenter() {
        return injectAppLinkPresenter(AppLinkPresenter_Factory.newInstance());
    }

    private AppLinkStorageActivity injectAppLinkStorageActivity(
            AppLinkStorageActivity instance) {
        BaseActivity_MembersInjector.injectMBasketMarketplaceManager(instance, Preconditions.checkNotNullFromComponent(appComponent.providesBasketMarketplaceManager()));
        AppLinkStorageActivity_MembersInjector.injectMPresenter(instance, appLinkPresenter());
        return instance;
    }

    /**
     * Base members, then the discount manager.
     */
    private PromotionalCodesPresenter injectPromotionalCodesPresenter(
            PromotionalCodesPresenter instance) {
        BasePresenter_MembersInjector.injectMContext(instance, Preconditions.checkNotNullFromComponent(appComponent.provideContext()));
        BasePresenter_MembersInjector.injectErrorReporter(instance, Preconditions.checkNotNullFromComponent(appComponent.provideErrorReporter()));
        PromotionalCodesPresenter_MembersInjector.injectMManager(instance, Preconditions.checkNotNullFromComponent(appComponent.providesDiscountManager()));
        return instance;
    }

    private PromotionalCodesPresenter promotionalCodesPresenter() {
        return injectPromotionalCodesPresenter(PromotionalCodesPresenter_Factory.newInstance());
    }

    private PromotionalCodesActivity injectPromotionalCodesActivity(
            PromotionalCodesActivity instance) {
        BaseActivity_MembersInjector.injectMBasketMarketplaceManager(instance, Preconditions.checkNotNullFromComponent(appComponent.providesBasketMarketplaceManager()));
        PromotionalCodesActivity_MembersInjector.injectMPresenter(instance, promotionalCodesPresenter());
        return instance;
    }

    /**
     * Base members, then the drop point manager.
     */
    private MyAddressesPresenter injectMyAddressesPresenter(MyAddressesPresenter instance) {
        BasePresenter_MembersInjector.injectMContext(instance, Preconditions.checkNotNullFromComponent(appComponent.provideContext()));
        BasePresenter_MembersInjector.injectErrorReporter(instance, Preconditions.checkNotNullFromComponent(appComponent.provideErrorReporter()));
        MyAddressesPresenter_MembersInjector.injectMDropPointManager(instance, Preconditions.checkNotNullFromComponent(appComponent.providesDropPointManager()));
        return instance;
    }

    private MyAddressesPresenter myAddressesPresenter() {
        return injectMyAddressesPresenter(MyAddressesPresenter_Factory.newInstance());
    }

    private MyAddressesActivity injectMyAddressesActivity(MyAddressesActivity instance) {
        BaseActivity_MembersInjector.injectMBasketMarketplaceManager(instance, Preconditions.checkNotNullFromComponent(appComponent.providesBasketMarketplaceManager()));
        MyAddressesActivity_MembersInjector.injectMPresenter(instance, myAddressesPresenter());
        return instance;
    }

    /**
     * Base members, then the suggestions manager.
     */
    private SuggestAddressPresenter injectSuggestAddressPresenter(
            SuggestAddressPresenter instance) {
        BasePresenter_MembersInjector.injectMContext(instance, Preconditions.checkNotNullFromComponent(appComponent.provideContext()));
        BasePresenter_MembersInjector.injectErrorReporter(instance, Preconditions.checkNotNullFromComponent(appComponent.provideErrorReporter()));
        SuggestAddressPresenter_MembersInjector.injectMSuggestionsManager(instance, Preconditions.checkNotNullFromComponent(appComponent.providesSuggestionsManager()));
        return instance;
    }

    private SuggestAddressPresenter suggestAddressPresenter() {
        return injectSuggestAddressPresenter(SuggestAddressPresenter_Factory.newInstance());
    }

    private SuggestAddressActivity injectSuggestAddressActivity(
            SuggestAddressActivity instance) {
        BaseActivity_MembersInjector.injectMBasketMarketplaceManager(instance, Preconditions.checkNotNullFromComponent(appComponent.providesBasketMarketplaceManager()));
        SuggestAddressActivity_MembersInjector.injectMPresenter(instance, suggestAddressPresenter());
        return instance;
    }

    /**
     * Only base members. The account manager goes through the constructor.
     */
    private MGMPresenter injectMGMPresenter(MGMPresenter instance) {
        BasePresenter_MembersInjector.injectMContext(instance, Preconditions.checkNotNullFromComponent(appComponent.provideContext()));
        BasePresenter_MembersInjector.injectErrorReporter(instance, Preconditions.checkNotNullFromComponent(appComponent.provideErrorReporter()));
        return instance;
    }

    private MGMPresenter mGMPresenter() {
        return injectMGMPresenter(MGMPresenter_Factory.newInstance(Preconditions.checkNotNullFromComponent(appComponent.providesMyAccountManager())));
    }

    private MGMActivity injectMGMActivity(MGMActivity instance) {
        BaseActivity_MembersInjector.injectMBasketMarketplaceManager(instance, Preconditions.checkNotNullFromComponent(appComponent.providesBasketMarketplaceManager()));
        MGMActivity_MembersInjector.injectPresenter(instance, mGMPresenter());
        return instance;
    }

    /**
     * Base members, then the account manager.
     */
    private SMSValidationPresenter injectSMSValidationPresenter(
            SMSValidationPresenter instance) {
        BasePresenter_MembersInjector.injectMContext(instance, Preconditions.checkNotNullFromComponent(appComponent.provideContext()));
        BasePresenter_MembersInjector.injectErrorReporter(instance, Preconditions.checkNotNullFromComponent(appComponent.provideErrorReporter()));
        SMSValidationPresenter_MembersInjector.injectMAccountManager(instance, Preconditions.checkNotNullFromComponent(appComponent.providesMyAccountManager()));
        return instance;
    }

    private SMSValidationPresenter sMSValidationPresenter() {
        return injectSMSValidationPresenter(SMSValidationPresenter_Factory.newInstance());
    }

    private SMSValidationActivity injectSMSValidationActivity(SMSValidationActivity instance) {
        BaseActivity_MembersInjector.injectMBasketMarketplaceManager(instance, Preconditions.checkNotNullFromComponent(appComponent.providesBasketMarketplaceManager()));
        SMSValidationActivity_MembersInjector.injectPresenter(instance, sMSValidationPresenter());
        return instance;
    }

    /**
     * Only base members. The checkout manager goes through the constructor.
     */
    private PixQrPresenter injectPixQrPresenter(PixQrPresenter instance) {
        BasePresenter_MembersInjector.injectMContext(instance, Preconditions.checkNotNullFromComponent(appComponent.provideContext()));
        BasePresenter_MembersInjector.injectErrorReporter(instance, Preconditions.checkNotNullFromComponent(appComponent.provideErrorReporter()));
        return instance;
    }

    private PixQrPresenter pixQrPresenter() {
        return injectPixQrPresenter(PixQrPresenter_Factory.newInstance(Preconditions.checkNotNullFromComponent(appComponent.providesCheckOutManager())));
    }

    private PixQrActivity injectPixQrActivity(PixQrActivity instance) {
        BaseActivity_MembersInjector.injectMBasketMarketplaceManager(instance, Preconditions.checkNotNullFromComponent(appComponent.providesBasketMarketplaceManager()));
        PixQrActivity_MembersInjector.injectPresenter(instance, pixQrPresenter());
        return instance;
    }

    /**
     * Activity members: basket marketplace manager and images manager.
     */
    private FacebookLoginActivity injectFacebookLoginActivity(FacebookLoginActivity instance) {
        BaseActivity_MembersInjector.injectMBasketMarketplaceManager(instance, Preconditions.checkNotNullFromComponent(appComponent.providesBasketMarketplaceManager()));
        FacebookLoginActivity_MembersInjector.injectMImagesManager(instance, Preconditions.checkNotNullFromComponent(appComponent.provideImagesManager()));
        return instance;
    }

    /**
     * The Context is set at both the base and presenter levels, before the product manager.
     */
    private ProductCategoriesPresenter injectProductCategoriesPresenter(
            ProductCategoriesPresenter instance) {
        BasePresenter_MembersInjector.injectMContext(instance, Preconditions.checkNotNullFromComponent(appComponent.provideContext()));
        BasePresenter_MembersInjector.injectErrorReporter(instance, Preconditions.checkNotNullFromComponent(appComponent.provideErrorReporter()));
        ProductCategoriesPresenter_MembersInjector.injectMContext(instance, Preconditions.checkNotNullFromComponent(appComponent.provideContext()));
        ProductCategoriesPresenter_MembersInjector.injectMProductManager(instance, Preconditions.checkNotNullFromComponent(appComponent.providesProductManager()));
        return instance;
    }

    private ProductCategoriesPresenter productCategoriesPresenter() {
        return injectProductCategoriesPresenter(ProductCategoriesPresenter_Factory.newInstance());
    }

    /**
     * Activity members: basket marketplace manager and images manager.
     */
    private OnboardingActivity injectOnboardingActivity(OnboardingActivity instance) {
        BaseActivity_MembersInjector.injectMBasketMarketplaceManager(instance, Preconditions.checkNotNullFromComponent(appComponent.providesBasketMarketplaceManager()));
        OnboardingActivity_MembersInjector.injectMImagesManager(instance, Preconditions.checkNotNullFromComponent(appComponent.provideImagesManager()));
        return instance;
    }

    /**
     * Only base members. The rest go into the constructor.
     */
    private CampaignPresenter injectCampaignPresenter(CampaignPresenter instance) {
        BasePresenter_MembersInjector.injectMContext(instance, Preconditions.checkNotNullFromComponent(appComponent.provideContext()));
        BasePresenter_MembersInjector.injectErrorReporter(instance, Preconditions.checkNotNullFromComponent(appComponent.provideErrorReporter()));
        return instance;
    }

    /**
     * Constructor arguments: product manager, member manager, A/B test manager and a new
     * DateFormatter.
     */
    private CampaignPresenter campaignPresenter() {
        return injectCampaignPresenter(CampaignPresenter_Factory.newInstance(Preconditions.checkNotNullFromComponent(appComponent.providesProductManager()), Preconditions.checkNotNullFromComponent(appComponent.providesMemberManager()), Preconditions.checkNotNullFromComponent(appComponent.providesABTestManager()), dateFormatter()));
    }

    private CampaignFragment injectCampaignFragment(CampaignFragment instance) {
        CampaignFragment_MembersInjector.injectPresenter(instance, campaignPresenter());
        return instance;
    }

    /**
     * Builds its own MyAccountRepository, separate from any built for personal info.
     */
    private GetIsPremiumUC getIsPremiumUC() {
        return new GetIsPremiumUC(myAccountRepository());
    }

    /**
     * Product manager, a new CampaignMapper and a new UrlDataSource.
     */
    private CampaignNetworkDataSource campaignNetworkDataSource() {
        return new CampaignNetworkDataSource(Preconditions.checkNotNullFromComponent(appComponent.providesProductManager()), campaignMapper(), new UrlDataSource());
    }

    /**
     * A new ProductMapper with its own ResourcesProvider.
     */
    private CampaignMapper campaignMapper() {
        return new CampaignMapper(new ProductMapper(), resourcesProvider());
    }

    /**
     * A new repository over a new network data source.
     */
    private CampaignRepository campaignRepository() {
        return new CampaignRepository(campaignNetworkDataSource());
    }

    /**
     * Combines the campaign repository with the premium check, each built fresh.
     */
    private GetCampaignPreOpenUC getCampaignPreOpenUC() {
        return new GetCampaignPreOpenUC(campaignRepository(), getIsPremiumUC());
    }

    /**
     * Two ResourcesProvider instances arise: one given directly, one inside
     * HumanFormatterResources.
     */
    private CyvoTecMapper cyvoTecMapper() {
        return new CyvoTecMapper(resourcesProvider(), humanFormatterResources());
    }

    /**
     * Use case, mapper, then the environment manager from AppComponent.
     */
    private CyvoTecViewModel cyvoTecViewModel() {
        return new CyvoTecViewModel(getCampaignPreOpenUC(), cyvoTecMapper(), Preconditions.checkNotNullFromComponent(appComponent.provideEnvironmentManager()));
    }

    private CyvoTecFragment injectCyvoTecFragment(
            CyvoTecFragment instance) {
        CyvoTecFragment_MembersInjector.injectViewModel(instance, cyvoTecViewModel());
        return instance;
    }

    /**
     * Base members, then the contact manager and the account manager.
     */
    private HelpContactPresenter injectHelpContactPresenter(HelpContactPresenter instance) {
        BasePresenter_MembersInjector.injectMContext(instance, Preconditions.checkNotNullFromComponent(appComponent.provideContext()));
        BasePresenter_MembersInjector.injectErrorReporter(instance, Preconditions.checkNotNullFromComponent(appComponent.provideErrorReporter()));
        HelpContactPresenter_MembersInjector.injectMContactManager(instance, Preconditions.checkNotNullFromComponent(appComponent.providesContactManager()));
        HelpContactPresenter_MembersInjector.injectMAccountManager(instance, Preconditions.checkNotNullFromComponent(appComponent.providesMyAccountManager()));
        return instance;
    }

    private HelpContactPresenter helpContactPresenter() {
        return injectHelpContactPresenter(HelpContactPresenter_Factory.newInstance());
    }

    private HelpContactFragment injectHelpContactFragment(HelpContactFragment instance) {
        HelpContactFragment_MembersInjector.injectPresenter(instance, helpContactPresenter());
        return instance;
    }

    /**
     * Wraps the cards migration repository for the migration presenter.
     */
    private CreateAgreementsConsent createAgreementsConsent() {
        return new CreateAgreementsConsent(Preconditions.checkNotNullFromComponent(appComponent.provideCardsMigrationRepository()));
    }

    private CardsMigrationPresenter injectCardsMigrationPresenter(
            CardsMigrationPresenter instance) {
        BasePresenter_MembersInjector.injectMContext(instance, Preconditions.checkNotNullFromComponent(appComponent.provideContext()));
        BasePresenter_MembersInjector.injectErrorReporter(instance, Preconditions.checkNotNullFromComponent(appComponent.provideErrorReporter()));
        return instance;
    }

    /**
     * Constructor arguments: member manager, then a new CreateAgreementsConsent.
     */
    private CardsMigrationPresenter cardsMigrationPresenter() {
        return injectCardsMigrationPresenter(CardsMigrationPresenter_Factory.newInstance(Preconditions.checkNotNullFromComponent(appComponent.providesMemberManager()), createAgreementsConsent()));
    }

    private CardsMigrationDialog injectCardsMigrationDialog(CardsMigrationDialog instance) {
        CardsMigrationDialog_MembersInjector.injectPresenter(instance, cardsMigrationPresenter());
        return instance;
    }

    /**
     * Combines the product detail manager and the A/B test manager.
     */
    private ProductRepository productRepository() {
        return new ProductRepository(Preconditions.checkNotNullFromComponent(appComponent.providesProductDetailManager()), Preconditions.checkNotNullFromComponent(appComponent.providesABTestManager()));
    }

    /**
     * A new repository on each call.
     */
    private GetProductInfoUC getProductInfoUC() {
        return new GetProductInfoUC(productRepository());
    }

    /**
     * Its own ResourcesProvider.
     */
    private BriteRiaMapper briteRiaMapper() {
        return new BriteRiaMapper(resourcesProvider());
    }

    /**
     * Built from the shared Context source.
     */
    private BriteRiaTracker briteRiaTracker() {
        return new BriteRiaTracker(Preconditions.checkNotNullFromComponent(appComponent.provideContext()));
    }

    /**
     * Five arguments: use case, basket manager, account manager, mapper and tracker.
     */
    private BriteRiaViewModelFactory briteRiaViewModelFactory() {
        return new BriteRiaViewModelFactory(getProductInfoUC(), Preconditions.checkNotNullFromComponent(appComponent.provideBasketManager()), Preconditions.checkNotNullFromComponent(appComponent.providesMyAccountManager()), briteRiaMapper(), briteRiaTracker());
    }

    /**
     * Single member: the view-model factory.
     */
    private BriteRiaDialog injectBriteRiaDialog(BriteRiaDialog instance) {
        BriteRiaDialog_MembersInjector.injectViewModelFactory(instance, briteRiaViewModelFactory());
        return instance;
    }

    /**
     * Holds the one required input, AppComponent, until build() is called. Calling
     * appComponent(...) again replaces the earlier value.
     */
    public static final class Builder {
        private AppComponent appComponent;

        private Builder() {
        }

        /**
         * Rejects null at once through Preconditions.checkNotNull, so a missing component is
         * caught here rather than in build().
         */
        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }

        /**
         * Throws IllegalStateException through checkBuilderRequirement if appComponent(...) was
         * never called. Otherwise each call returns a new component over the same AppComponent.
         */
        public ActivityComponent build() {
            Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
            return new DaggerActivityComponent(appComponent);
        }
    }
}
