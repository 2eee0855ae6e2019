/*
 * Injection entry point; BaseHiltFragment casts its generated component to it.
 */
package sms;

import com.norsania.norsania.ui.sms.SMSValidationFragment;

public interface FragmentInjector {
    void injectSmsValidationFragment(SMSValidationFragment smsValidationFragment);
}
