/*
 * Injection target that fills an InstallmentListFragment's dependencies in one call.
 */
package app.hilt;

import com.norsania.norsania.ui.checkout.fragments.installments.InstallmentListFragment;

public interface InstallmentInjector {

    public void injectInstallment(InstallmentListFragment installmentListFragment);
}
