/*
 * Declares how checkout code reports an API error as a UI event, with a static helper that fills
 * in default arguments.
 */
package app.ui;

import app.errors.ApiError;

import com.norsania.br.R;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public interface CheckoutActions {
    // Applies the default arguments selected by the bits of mask.
    static Object setEventError$default(CheckoutActions checkoutActions, ApiError apiError, boolean dismissible, int messageRes, Continuation continuation, int mask, Object marker) {
        // A non-null marker signals a super call, which this helper cannot serve.
        if (marker != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: setEventError");
        }
        // Bit 2 resets dismissible to false and bit 4 swaps in the generic error string; mask 6
        // applies both defaults.
        return checkoutActions.setEventError(apiError, (mask & 2) != 0 ? false : dismissible, (mask & 4) != 0 ? R.string.error : messageRes, continuation);
    }

    Object setEventError(ApiError apiError, boolean dismissible, int messageRes, Continuation<? super Unit> continuation);
}
