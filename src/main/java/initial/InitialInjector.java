package initial;

import com.norsania.norsania.ui.login.initial.InitialActivity;

/**
 * Entry point through which HiltInitialActivity has its activity component inject it.
 */
public interface InitialInjector {
    void inject(InitialActivity activity);
}
