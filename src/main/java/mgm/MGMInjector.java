package mgm;

import com.norsania.norsania.ui.mgm.activity.MGMActivity;

/**
 * Entry point through which HiltMGMActivity has its activity component inject it.
 */
public interface MGMInjector {
    void inject(MGMActivity activity);
}
