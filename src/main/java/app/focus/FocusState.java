/*
 * Four focus states and their answers to the two FocusStateProvider questions. Active and Captured
 * are both focused. ActiveParent has focus without being focused itself, and Inactive has neither.
 * Both switches list every constant.
 */
package app.focus;

import kotlin.NoWhenBranchMatchedException;
import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum FocusState implements FocusStateProvider {
    Active,
    ActiveParent,
    Captured,
    Inactive;
    private static final EnumEntries entries = EnumEntriesKt.enumEntries(values());

    @Override
    public boolean isFocused() {
        switch (this) {
            case Captured:
            case Active:
                return true;
            case ActiveParent:
            case Inactive:
                return false;
            // Every constant has a case above, so this branch is reached only if the switch fails
            // to match.
            default:
                throw new NoWhenBranchMatchedException();
        }
    }

    @Override
    public boolean hasFocus() {
        switch (this) {
            case Captured:
            case Active:
            case ActiveParent:
                return true;
            case Inactive:
                return false;
            default:
                throw new NoWhenBranchMatchedException();
        }
    }
}
