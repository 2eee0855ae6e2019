/*
 * Holds one AutofillId behind an Object-typed field and hands it back cast to AutofillId.
 * Instances are made only through the static of factory, since the constructor is private.
 */
package app.autofill.compat;

import android.view.autofill.AutofillId;

/**
 * Wraps an {@code android.view.autofill.AutofillId}, held as a plain Object.
 */
public class AutofillIdWrapper {

    private final Object autofillId;

    private AutofillIdWrapper(AutofillId autofillId) {
        this.autofillId = autofillId;
    }

    public static AutofillIdWrapper of(AutofillId autofillId) {
        return new AutofillIdWrapper(autofillId);
    }

    public AutofillId getAutofillId(){
        return (AutofillId) autofillId;
    }
}
