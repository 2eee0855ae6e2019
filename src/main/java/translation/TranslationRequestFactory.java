/*
 * Returns a new, unbuilt translation request builder for a view's autofill id and virtual child
 * id, for the caller to finish.
 */
package translation;

import android.view.autofill.AutofillId;
import android.view.translation.ViewTranslationRequest;

public abstract class TranslationRequestFactory {
    public static ViewTranslationRequest.Builder createTranslationRequest(AutofillId autofillId, long virtualChildId) {
        return new ViewTranslationRequest.Builder(autofillId, virtualChildId);
    }
}
