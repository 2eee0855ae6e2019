package seldeza;

import androidx.annotation.NonNull;

import com.norsania.norsania.ui.myaccount.cep.search.SeldeZaFragment;

import events.UiEvent;

import app.ui.mvvm.BaseMvvmViewModel;
import fragmenthilt.HiltComposeFragment;

/**
 * Hilt-aware fragment for the CEP search screen
 *
 * This fragment serves as a base for SeldeZaFragment to enable Hilt dependency injection: the
 * fragment component injects it through {@link SeldeZaEntryPoint}.
 */
public abstract class BaseSeldeZaFragment<VM extends BaseMvvmViewModel, E extends UiEvent>
        extends HiltComposeFragment<VM, E> {

    @Override
    protected void inject(@NonNull Object component) {
        ((SeldeZaEntryPoint) component).injectSeldeZaFragment((SeldeZaFragment) (Object) this);
    }
}
