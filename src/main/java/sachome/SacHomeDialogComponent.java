package sachome;

import com.norsania.norsania.ui.sac.dialog.SACHomeDialog;

/**
 * Entry point through which SacHomeDialogBase has its fragment component inject it.
 */
public interface SacHomeDialogComponent {
    void inject(SACHomeDialog dialog);
}
