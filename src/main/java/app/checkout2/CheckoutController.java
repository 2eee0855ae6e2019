package app.checkout2;

import al0.o0_2;

import com.norsania.norsania.ui.checkout.fragments.checkout.uistates.CheckoutDeeplinkParams;

import dl0.h_2;
import dl0.q0_2;

import ih0.f_2;

import tz.CheckoutAction;
import tz.CheckoutParams;

/**
 * Exposes dispatcher, scope and deeplink sources for checkout. awaitState suspends until a state
 * is available.
 */
public interface CheckoutController {

    q0_2 getDispatcher();

    h_2 getDeeplink();

    q0_2 getScope();

    void refresh();

    Object awaitState(f_2 continuation);

    void applyDeeplink(o0_2 coroutineScope, boolean flag, CheckoutDeeplinkParams checkoutDeeplinkParams);

    void setListener(CheckoutAction checkoutAction);

    CheckoutParams getRepository();

    boolean isReady();
}
