package seldeza;

import com.norsania.norsania.ui.myaccount.cep.search.SeldeZaFragment;

/**
 * Hilt entry point for SeldeZaFragment injection (the fragment component's injectSeldeZaFragment).
 */
public interface SeldeZaEntryPoint {
    void injectSeldeZaFragment(SeldeZaFragment fragment);
}
