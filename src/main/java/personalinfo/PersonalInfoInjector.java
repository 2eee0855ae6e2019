package personalinfo;

import com.norsania.norsania.ui.myaccount.personal.activity.PersonalInfoActivity;

/**
 * Entry point through which HiltPersonalInfoActivity has its activity component inject it.
 */
public interface PersonalInfoInjector {
    void inject(PersonalInfoActivity activity);
}
