package helpsac;

import com.norsania.norsania.ui.sac.activity.HelpSACActivity;

/**
 * Entry point through which HelpSacActivityBase has its activity component inject it.
 */
public interface HelpSacActivityComponent {
    void inject(HelpSACActivity activity);
}
