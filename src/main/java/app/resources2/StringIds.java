package app.resources2;

import com.norsania.norsania.R;

/**
 * String resources of the in-app messaging screens, under the names their callers use.
 */
public final class StringIds {
    public static final int leaveButtonLabel = R.string.smi_fallback_leave_button;

    private StringIds() {
    }
}
