/*
 * Declares how screens show an API error dialog and a general message dialog. Each has a static
 * helper that puts in defaults for the arguments the caller left out, chosen by the bits of mask,
 * and then calls the real method.
 */
package app.ui;

import android.content.Context;

import app.errors.ApiError;

import com.norsania.br.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public interface DialogPresenter {
    // Applies the default arguments selected by the bits of mask.
    static void showMessageDialog$default(DialogPresenter dialogPresenter, Context context, Integer titleRes, Integer messageRes, int positiveRes, Integer negativeRes, Function0<? extends Unit> onPositive, Function0<? extends Unit> onNegative, int mask, Object marker) {
        if (marker != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: showMessageDialog");
        }
        // The mask bits follow the argument order: 1 sets the title to the error string, 2 sets
        // the message to null, 4 sets the positive label to accept, 8 sets the negative label to
        // null, and 16 and 32 set the callbacks to null. With mask 5, the title and the positive
        // label take defaults and the rest pass through.
        dialogPresenter.showMessageDialog(context, (mask & 1) != 0 ? Integer.valueOf(R.string.error) : titleRes, (mask & 2) != 0 ? null : messageRes, (mask & 4) != 0 ? R.string.accept : positiveRes, (mask & 8) != 0 ? null : negativeRes, (mask & 16) != 0 ? null : onPositive, (mask & 32) != 0 ? null : onNegative);
    }

    // Applies the default arguments selected by the bits of mask.
    static void showErrorDialog$default(DialogPresenter dialogPresenter, Context context, ApiError apiError, Function0 callback, int mask, Object marker) {
        if (marker != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: showErrorDialog");
        }
        // Only bit 2, the callback, has a default, which is null; apiError always passes through
        // as given.
        if ((mask & 2) != 0) {
            callback = null;
        }
        dialogPresenter.showErrorDialog(context, apiError, callback);
    }

    void showErrorDialog(Context ctx, ApiError apiError, Function0<? extends Unit> callback);

    void showMessageDialog(Context context, Integer titleRes, Integer messageRes, int positiveRes, Integer negativeRes, Function0<? extends Unit> onPositive, Function0<? extends Unit> onNegative);
}
