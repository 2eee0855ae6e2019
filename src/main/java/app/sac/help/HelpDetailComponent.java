/*
 * Declares the method HelpDetailFragmentBase calls to inject a HelpDetailFragment.
 */
package app.sac.help;

import com.norsania.norsania.ui.sac.detail.HelpDetailFragment;

public interface HelpDetailComponent {
    void inject(HelpDetailFragment helpDetailFragment);
}
