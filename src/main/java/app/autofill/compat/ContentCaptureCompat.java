/*
 * Gates each view-level autofill and content capture call on the running API level, so that
 * callers on older platforms get null or a no-op instead of reaching a missing method. Each public
 * method checks the level first and only then calls a nested holder class that makes the direct
 * View call. ContentCaptureSessionWrapper relies on wrapAutofillId to get the host view's id.
 */
package app.autofill.compat;

import android.os.Build;
import android.view.View;
import android.view.autofill.AutofillId;
import android.view.contentcapture.ContentCaptureSession;

/**
 * Compatibility layer for autofill ids and content capture sessions. Methods here
 * check the API level themselves and return null or do nothing where the
 * platform APIs are not available.
 */
public abstract class ContentCaptureCompat {

    /**
     * Wraps an {@link AutofillId} from the given view.
     */
    public static AutofillIdWrapper wrapAutofillId(View view)
    {
        // View.getAutofillId exists from API 26 (O), so older devices get null rather than a
        // wrapper.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O)
        {
            return null;
        }

        return AutofillIdWrapper.of(
                AutofillIdImpl.getViewAutofillId(view)
        );
    }

    public static ContentCaptureSessionWrapper wrapContentCaptureSession(View view){
        ContentCaptureSessionWrapper contentCaptureSessionWrapper = null;
        // Content capture sessions exist from API 29 (Q); below that level the initial null is
        // returned unchanged.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q)
        {
            ContentCaptureSession nativeSession = ContentCaptureSessionImpl.getSession(view);

            // A view without a session yields null rather than a wrapper around null.
            if (nativeSession == null)
            {
                return null;
            }
            contentCaptureSessionWrapper = ContentCaptureSessionWrapper.of(nativeSession, view);
        }

        return contentCaptureSessionWrapper;
    }

    public static void setImportantForContentCapture(View view, int mode) {
        // Below API 30 (R) the requested mode is ignored without any signal to the caller.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            ViewImportanceImpl.applyImportance(view, mode);
        }
    }

    private abstract static class ContentCaptureSessionImpl
    {
        static ContentCaptureSession getSession(View view) {
            return view.getContentCaptureSession();
        }
    }

    private abstract static class ViewImportanceImpl
    {
        static void applyImportance(View view, int mode)
        {
            view.setImportantForContentCapture(mode);
        }
    }

    abstract static class AutofillIdImpl
    {
        public static AutofillId getViewAutofillId(View view)
        {
            return view.getAutofillId();
        }
    }
}
