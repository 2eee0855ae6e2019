/*
 * Lists, for Dagger to implement in a generated subclass, everything a fragment-scoped Hilt
 * component must inject or hand out. Fragments whose Hilt bases declare a nested Injector are
 * covered by extending that interface, and the abstract methods here cover fragments injected
 * directly. Each component is built per fragment through the builder entry point ActivityC
 * implements, so it sits below its activity's component.
 * DefaultViewModelFactories.FragmentEntryPoint lets Hilt take a fragment's view-model factory from
 * it.
 */
package xu;

import com.norsania.norsania.ui.InvitePopupFragment;
import com.norsania.norsania.ui.campaign.expired.ExpiredCampaignFragment;
import com.norsania.norsania.ui.campaign.home.CampaignHomeFragment;
import com.norsania.norsania.ui.checkout.fragments.checkout.CheckoutFragment;
import com.norsania.norsania.ui.checkout.fragments.ftb.step1.FTBStep1Fragment;
import com.norsania.norsania.ui.checkout.fragments.ftb.step2.FTBStep2Fragment;
import com.norsania.norsania.ui.checkout.fragments.myaddresses.CheckoutAddressesFragment;
import com.norsania.norsania.ui.checkout.fragments.orderconfirmation.OrderConfirmationFragment;
import com.norsania.norsania.ui.checkout.fragments.solneno.SolnenoWaitingFragment;
import com.norsania.norsania.ui.mgm.invitations.MGMInvitationsFragment;
import com.norsania.norsania.ui.mgm.landing.MGMLandingFragment;
import com.norsania.norsania.ui.myaccount.cep.search.SeldeZaFragment;
import com.norsania.norsania.ui.myaccount.editaddress.EditAddressFragment;
import com.norsania.norsania.ui.myaccount.editpersonalinfo.EditPersonalInfoFragment;
import com.norsania.norsania.ui.myaccount.favorites.MyGarlaLorFragment;
import com.norsania.norsania.ui.myaccount.legal.LegalFragment;
import com.norsania.norsania.ui.myaccount.main.MyAccountFragment;
import com.norsania.norsania.ui.myaccount.notificationcenter.NotificationSettingsFragment;
import com.norsania.norsania.ui.myaccount.personal.fragment.PersonalInfoFragment;
import com.norsania.norsania.ui.myaccount.vouchers.VoucherListFragment;
import com.norsania.norsania.ui.orders.detail.OrderDetailFragment;
import com.norsania.norsania.ui.orders.list.OrderListFragment;
import com.norsania.norsania.ui.orders.refund.detail.OrderRefundDetailFragment;
import com.norsania.norsania.ui.orders.refund.flow.OrderRefundFlowFragment;
import com.norsania.norsania.ui.products.flashsale.catalog.FlashsaleProductListCatalogFragment;
import com.norsania.norsania.ui.products.flashsale.detail.FlashsaleProductDetailFragment;
import com.norsania.norsania.ui.products.flashsale.list.FlashsaleProductListCampaignFragment;
import com.norsania.norsania.ui.products.torrotia.detail.TorrotiaProductDetailFragment;
import com.norsania.norsania.ui.products.torrotia.list.TorrotiaProductListFragment;
import com.norsania.norsania.ui.products.torrotia.search.TorrotiaSearchProductListFragment;
import com.norsania.norsania.ui.sac.category.HelpCategoryFragment;
import com.norsania.norsania.ui.sac.detail.HelpDetailFragment;
import com.norsania.norsania.ui.search.newsearch.SearchfyFragment;
import com.norsania.norsania.ui.search.productsearch.ProductSearchResultsFragment;
import com.norsania.norsania.ui.showcase.home.ShowcaseHomeFragment;
import com.norsania.norsania.ui.wallet.ledger.journal.WalletJournalFragment;
import com.norsania.norsania.ui.wallet.ledger.returnmoney.WalletReturnMoneyFragment;
import com.norsania.norsania.ui.webview.WebViewFragment;

import app.basket2.BasketFragmentListener;
import app.catalog.categories.CategoriesFragmentListener;
import app.hilt.InstallmentInjector;
import app.mgm.injection.VoucherStatusFragmentInjector;
import app.sac.help.HelpDetailComponent;
import cep.list.CepListEntryPoint;
import premium.banner.PremiumEntryPoint;
import sachome.SacHomeDialogComponent;
import seldeza.SeldeZaEntryPoint;
import sms.FragmentInjector;
import ui.hilt.SubCategoriesInjector;
import ui.preview.PreviewFragmentInjector;

import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponent;

/**
 * The fragment component: it injects the current fragments, through the entry points their Hilt
 * bases name where the tree has them (each base's Injector: inject(fragment)), and gives them the
 * view-model factory.
 */
public abstract class FragmentC implements SubCategoriesInjector, CategoriesFragmentListener,
        VoucherStatusFragmentInjector, BasketFragmentListener, InstallmentInjector, FragmentInjector,
        SacHomeDialogComponent, HelpDetailComponent, PreviewFragmentInjector, CepListEntryPoint, PremiumEntryPoint, SeldeZaEntryPoint,
        app.myaccount.MyAccountBaseFragment.Injector, legal.LegalStateHolder.Injector, garlalor.StateHolder.Injector, app.vouchers.BaseVoucherFragment.Injector,
        editpersonalinfo.BaseScreenFragment.Injector, invitations.InvitationsBaseFragment.Injector, helpcategory.HelpBaseFragment.Injector, landing.BaseMviFragment.Injector,
        NotificationSettingsFragment.Injector, v80.BaseMvvmFragment.Injector, addressform.BaseFormFragment.Injector, PersonalInfoFragment.Injector,
        app.orders.OrdersMvvmFragment.Injector, app.refund.ui.RefundMvvmFragment.Injector, app.orders.detail.BaseOrderFragment.Injector,
        orders.refund.checkout.BaseRefundFlowFragment.Injector, app.wallet.ledger.BaseLedgerFragment.Injector, WalletReturnMoneyFragment.Injector,
        addressselection.BaseAddressSelectionFragment.Injector, app.validatephone.PhoneValidationDialogBase.Injector,
        com.norsania.norsania.ui.search.newsearch.SearchfyHiltFragment.Injector, checkoutscreen.BaseMvvmFragment.Injector, app.showcase.SearchCatalogHiltFragment.Injector,
        com.norsania.norsania.ui.search.productsearch.ProductSearchHiltFragment.Injector,
        torrotia.BaseTorrotiaFragment.Injector, torrotia.list.BaseMvvmFragment.Injector, torrotia.BaseMvvmFragment.Injector,
        app.flashsale.BaseMvvmFragment.Injector, productlist.MvvmFragment.Injector, flashsale.BaseMvvmFragment.Injector,
        screens.BaseScreenFragment.Injector, com.norsania.norsania.ui.campaign.expired.ExpiredCampaignHiltFragment.Injector,
        confirmation.BaseMvvmFragment.Injector, userdata.MvvmFragment.Injector, memberaddress.MvvmFragment.Injector, solneno.LayoutType.Injector,
        DefaultViewModelFactories.FragmentEntryPoint, FragmentComponent, GeneratedComponent {
    // A members-injection method: Dagger writes the fragment's injected fields and returns
    // nothing, and the parameter's declared type decides which fields are filled.
    public abstract void injectWebViewFragment(WebViewFragment fragment);

    // A subclass of FTBStep2Fragment passed here would compile but keep its own injected fields
    // unset, since only the declared type's fields are written.
    public abstract void injectFTBStep2Fragment(FTBStep2Fragment fragment);

    // Several methods share the name inject, and Java picks the overload by the argument's static
    // type, so a caller holding the fragment as a plain Fragment matches none of them.
    public abstract void inject(OrderListFragment fragment);

    // SearchCatalogFragment is named with its package instead of an import; the fields filled are
    // those of that exact class and its supertypes.
    public abstract void injectSearchCatalogFragment(app.showcase.SearchCatalogFragment fragment);

    // The refund flow fragment and the refund detail below are separate overloads, and each fills
    // only its own class's fields.
    public abstract void inject(OrderRefundFlowFragment fragment);

    public abstract void inject(OrderRefundDetailFragment fragment);

    // Injects ProductSearchResultsFragment directly; the ProductSearchHiltFragment.Injector this
    // class also extends belongs to a different type.
    public abstract void injectProductSearchResultsFragment(ProductSearchResultsFragment fragment);

    // Order detail shares the inject name with the order list and refund overloads; parameter
    // types must stay distinct, since two overloads with one type would not compile.
    public abstract void inject(OrderDetailFragment fragment);

    // N(l10.b_2): an empty inject of a fragment the tree has no class for and nothing else names
    // (no Hilt base calls it); dropped with that class.

    public abstract void injectTorrotiaProductDetailFragment(TorrotiaProductDetailFragment fragment);

    public abstract void injectSolnenoWaitingFragment(SolnenoWaitingFragment fragment);

    // InviteHostFragment is written with its package, while InvitePopupFragment further down is
    // imported.
    public abstract void injectInviteHostFragment(com.norsania.norsania.ui.InviteHostFragment fragment);

    // Steps 1 and 2 of the FTB flow have separate methods, each filling only its own class's
    // fields.
    public abstract void injectFTBStep1Fragment(FTBStep1Fragment fragment);

    // The flashsale catalog list and the campaign list below are distinct classes, each with its
    // own method.
    public abstract void injectFlashsaleProductListCatalogFragment(FlashsaleProductListCatalogFragment fragment);

    // The torrotia list, search list and detail each have their own method, alongside the torrotia
    // base Injector interfaces the class extends.
    public abstract void injectTorrotiaProductListFragment(TorrotiaProductListFragment fragment);

    public abstract void injectFlashsaleProductListCampaignFragment(FlashsaleProductListCampaignFragment fragment);

    public abstract void injectTorrotiaSearchProductListFragment(TorrotiaSearchProductListFragment fragment);

    // SeldeZaFragment is injected here, while SeldeZaEntryPoint, also extended above, is a
    // separate entry point on the same component.
    public abstract void injectSeldeZaFragment(SeldeZaFragment fragment);

    public abstract void injectFlashsaleProductDetailFragment(FlashsaleProductDetailFragment fragment);

    // WalletReturnMoneyFragment also owns an Injector interface this class extends, so this
    // component declares two routes for it.
    public abstract void inject(WalletReturnMoneyFragment fragment);

    public abstract void injectInvitePopupFragment(InvitePopupFragment fragment);

    // The marketplace warning dialog goes through the fragment component, so it takes its injected
    // values from a per-fragment component like the rest.
    public abstract void injectMarketplaceWarningDialog(marketplace.warning.MarketplaceWarningDialog fragment);

    // The wallet journal and the return-money fragment share the inject name; the argument's
    // static type picks between them.
    public abstract void inject(WalletJournalFragment fragment);

    // The last inject overload: a new fragment needs either a method here or an Injector of its
    // base that this class extends.
    public abstract void inject(CheckoutAddressesFragment fragment);
}
