package cep.list;

import com.norsania.norsania.ui.myaccount.cep.list.CEPListFragment;

/**
 * Hilt entry point for CEPListFragment injection
 */
public interface CepListEntryPoint {
    /**
     * Called from CepListHiltFragment.inject, at most once per fragment instance.
     */
    void inject(CEPListFragment fragment);
}
