/*
 * Injection entry point that fills a LoginHomeActivity's members in a single call.
 */
package loginhome;

import com.norsania.norsania.ui.login.login.LoginHomeActivity;

public interface LoginHomeInjector {

    void inject(LoginHomeActivity activity);
}
