package app.mgm.injection;

import androidx.lifecycle.i0_2;

import kg0.c_2;
import kg0.d_2;

public abstract class VoucherViewModelKeyResolver implements d_2 {

    /**
     * Reads the share code from the saved state and casts the result to String.
     */
    public static String resolveString(SavedStateArgsReader reader, i0_2 savedStateHandle){
        return (String) c_2.c(reader.readShareCode(savedStateHandle));
    }
}
