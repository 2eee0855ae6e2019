package forgotpassword;

import com.norsania.norsania.ui.login.forgot.ForgotPasswordActivity;

/**
 * Entry point through which HiltForgotPasswordActivity has its activity component inject it.
 */
public interface ForgotPasswordInjector {
    void inject(ForgotPasswordActivity activity);
}
