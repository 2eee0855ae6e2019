package deleteaccount;

import com.norsania.norsania.ui.myaccount.unsuscribe.DeleteAccountActivity;

/**
 * Entry point through which DeleteAccountActivityBase has its activity component inject it.
 */
public interface DeleteAccountActivityComponent {
    void inject(DeleteAccountActivity activity);
}
