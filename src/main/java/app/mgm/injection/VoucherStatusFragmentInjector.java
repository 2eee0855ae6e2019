/*
 * Injection entry point that fills an MGMVoucherStatusFragment's members; HiltFragmentBase.inject
 * reaches it through the generated component.
 */
package app.mgm.injection;

import com.norsania.norsania.ui.mgm.animatedlanding.MGMVoucherStatusFragment;

public interface VoucherStatusFragmentInjector {
    void inject(MGMVoucherStatusFragment fragment);
}
