/*
 * View helpers for blocking repeated taps and converting dp to pixels.
 */
package app.ui3;

import android.content.Context;
import android.os.Handler;
import android.view.View;

public abstract class ViewUtils {

    public static void disableTemporarily(View view) {
        view.setEnabled(false);
        // The Handler binds to the calling thread's Looper, so this must run on such a thread.
        new Handler().postDelayed(() -> view.setEnabled(true), 1500L);
    }

    public static float dpToPx(float dp, Context context) {
        // At 480 dpi the factor is 3, so 10 dp gives 30 px.
        return dp * (context.getResources().getDisplayMetrics().densityDpi / 160.0f);
    }
}
