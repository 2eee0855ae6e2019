package seldeza;

import com.norsania.norsania.ui.myaccount.cep.search.SeldeZaFragment;

/**
 * Hilt entry point for SeldeZaFragment injection (the fragment component's j).
 */
public interface SeldeZaEntryPoint {
    void j(SeldeZaFragment fragment);
}
