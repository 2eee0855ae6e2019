package premium.banner;

import com.norsania.norsania.ui.myaccount.premium.PremiumFragment;

/**
 * Hilt entry point for PremiumFragment injection
 */
public interface PremiumEntryPoint {
    /**
     * Called from PremiumHiltFragment.inject, at most once per fragment instance.
     */
    void inject(PremiumFragment fragment);
}
