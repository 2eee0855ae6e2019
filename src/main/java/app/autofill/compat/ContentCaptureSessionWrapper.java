/*
 * Wraps one content capture session together with the view it belongs to, and forwards appearance,
 * disappearance, text change and id creation calls to the session only on API 29 (Q) or newer.
 * Below that level each notify method does nothing and each factory method returns null. The view
 * is kept because flush and createAutofillId take the host AutofillId from it through
 * ContentCaptureCompat.wrapAutofillId. Ids made by createAutofillId, or passed to
 * createVirtualViewStructure, are the values that notifyViewDisappeared and notifyViewTextChanged
 * later take.
 */
package app.autofill.compat;

import android.os.Build;
import android.view.View;
import android.view.ViewStructure;
import android.view.autofill.AutofillId;
import android.view.contentcapture.ContentCaptureSession;

public class ContentCaptureSessionWrapper {
    /**
     * Typed as Object and cast back to ContentCaptureSession on each call; only the constructor
     * sets it.
     */
    private final Object session;

    /**
     * Host view whose own AutofillId becomes the parent id in flush and createAutofillId.
     */
    private final View view;

    private ContentCaptureSessionWrapper(ContentCaptureSession session, View view){
        this.session = session;
        this.view = view;
    }

    public static ContentCaptureSessionWrapper of(ContentCaptureSession session, View view){
        return new ContentCaptureSessionWrapper(session, view);
    }

    public void flush(){
         if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q)
        {
            // Reports the host's children as disappeared in one call, passing the host view's
            // AutofillId as the parent and a one-element id array holding Long.MIN_VALUE.
            ContentCaptureSessionCalls.notifyViewsDisappeared(
                        (ContentCaptureSession) session, ContentCaptureCompat.wrapAutofillId(view).getAutofillId(),
                        new long[]{Long.MIN_VALUE});
        }
    }

    /**
     * Builds the id of a virtual child under the host view's id. For example, viewId 5 gives the
     * id for virtual child 5 of the host. It returns null below API 29.
     */
    public AutofillId createAutofillId(long viewId){
        AutofillId autofillId = null;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            autofillId = ContentCaptureSessionCalls.newAutofillId(
                    (ContentCaptureSession) session,
                    ContentCaptureCompat.wrapAutofillId(view)
                            .getAutofillId(), viewId);
        }
        return autofillId;
    }

    /**
     * Unlike createAutofillId, this takes the parent id from the caller rather than from the host
     * view. It wraps the session's new structure, or returns null below API 29.
     */
    public ViewStructureWrapper createVirtualViewStructure(AutofillId autofillId, long id){
        ViewStructureWrapper viewStructureWrapper = null;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            viewStructureWrapper = ViewStructureWrapper.of(ContentCaptureSessionCalls.newVirtualViewStructure(
                    (ContentCaptureSession) session, autofillId, id));
        }
        return viewStructureWrapper;
    }

    /**
     * Takes the raw ViewStructure, so a wrapper from createVirtualViewStructure must be unwrapped
     * with getViewStructure first.
     */
    public void  notifyViewAppeared(ViewStructure viewStructure){
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q)
        {
            ContentCaptureSessionCalls.notifyViewAppeared(
                    (ContentCaptureSession) session, viewStructure);
        }
    }

    public void notifyViewDisappeared(AutofillId autofillId) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q)
        {
            ContentCaptureSessionCalls.notifyViewDisappeared((ContentCaptureSession) session, autofillId);
        }
    }

    public void notifyViewTextChanged(AutofillId autofillId, CharSequence text)
    {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q)
        {
            ContentCaptureSessionCalls.notifyViewTextChanged((ContentCaptureSession) session, autofillId, text);
        }
    }

    /**
     * Direct calls into {@link ContentCaptureSession}, only reached after the API level checks above.
     */
    private static abstract class ContentCaptureSessionCalls
    {
        static ViewStructure newVirtualViewStructure(ContentCaptureSession session, AutofillId parentId, long childVirtualId) {
            return session.newVirtualViewStructure(parentId, childVirtualId);
        }

        static AutofillId newAutofillId(ContentCaptureSession session, AutofillId hostId, long virtualId) {
            return session.newAutofillId(hostId, virtualId);
        }

        static void notifyViewAppeared(ContentCaptureSession session, ViewStructure structure) {
            session.notifyViewAppeared(structure);
        }

        static void notifyViewDisappeared(ContentCaptureSession session, AutofillId id) {
            session.notifyViewDisappeared(id);
        }

        public static void notifyViewTextChanged(ContentCaptureSession session, AutofillId id, CharSequence text) {
            session.notifyViewTextChanged(id, text);
        }

        static void notifyViewsDisappeared(ContentCaptureSession session, AutofillId parentAutofillId, long[] hierarchyChildren) {
            session.notifyViewsDisappeared(parentAutofillId, hierarchyChildren);
        }
    }
}
