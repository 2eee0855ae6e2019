/*
 * Text actions offered in a selection menu, each with a numeric value and a platform string
 * resource for its label.
 */
package textactions;

import android.os.Build;

import kotlin.NoWhenBranchMatchedException;
import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import ui.unit.AutofillLabels;

public enum TextAction {
    Copy(0),
    Paste(1),
    Cut(2),
    SelectAll(3),
    Autofill(4);

    private static final EnumEntries<TextAction> entries = EnumEntriesKt.enumEntries(values());
    private final int alternateValue;
    private final int value;

    TextAction(int value) {
        this.value = value;
        // Both fields get the same constructor argument, so getAlternateValue equals getValue for
        // every constant.
        this.alternateValue = value;
    }

    public final int getAlternateValue() {
        return this.alternateValue;
    }

    public final int getLabelResource() {
        switch (this) {
            case Copy:
                return android.R.string.copy;
            case Paste:
                return android.R.string.paste;
            case Cut:
                return android.R.string.cut;
            case SelectAll:
                return android.R.string.selectAll;
            case Autofill:
                // On API level 26 and below the label comes from AutofillLabels.AUTOFILL instead
                // of android.R.string.autofill.
                return Build.VERSION.SDK_INT <= 26 ? AutofillLabels.AUTOFILL : android.R.string.autofill;
            default:
                // Reached only if a constant is ever added without a matching case above.
                throw new NoWhenBranchMatchedException();
        }
    }

    public final int getValue() {
        return this.value;
    }
}
