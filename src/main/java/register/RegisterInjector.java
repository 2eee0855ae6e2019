package register;

import com.norsania.norsania.ui.login.register.RegisterActivity;

/**
 * Entry point through which HiltRegisterActivity has its activity component inject it.
 */
public interface RegisterInjector {
    void inject(RegisterActivity activity);
}
