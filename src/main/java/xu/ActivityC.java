/*
 * Lists, for Dagger to implement, what the activity-scoped Hilt component offers. The injector
 * interfaces it extends cover activities whose bases name them, and the two abstract methods cover
 * the rest. The fragment-component builder entry point is where FragmentC instances come from, so
 * each fragment's component hangs off its activity's.
 */
package xu;

import com.norsania.norsania.ui.applink.AppLinkEntryPointInjector;
import com.norsania.norsania.ui.login.associate.AssociateAccountsActivity;
import com.norsania.norsania.ui.login.email.LoginEmailActivity;

import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponent;

/**
 * The activity component: it injects the current activities through the entry points their Hilt
 * bases name, gives them the view-model factory and builds the fragment components.
 */
public abstract class ActivityC implements main.AdsComponent, initial.InitialInjector, loginhome.LoginHomeInjector,
        onboarding.OnboardingInjector, forgotpassword.ForgotPasswordInjector, register.RegisterInjector,
        mgm.MGMInjector, personalinfo.PersonalInfoInjector, orders.OrdersActivityComponent,
        deleteaccount.DeleteAccountActivityComponent, helpsac.HelpSacActivityComponent,
        AppLinkEntryPointInjector, com.norsania.norsania.ui.wallet.ledger.activity.WalletLedgerInjector,
        DefaultViewModelFactories.ActivityEntryPoint,
        FragmentComponentManager.FragmentComponentBuilderEntryPoint,
        ActivityComponent, GeneratedComponent {
    /**
     * Dagger fills only the fields of the declared parameter type and its supertypes, so a
     * subclass passed here keeps its own injected fields empty.
     */
    public abstract void injectLoginEmailActivity(LoginEmailActivity activity);

    public abstract void injectAssociateAccountsActivity(AssociateAccountsActivity activity);
}
