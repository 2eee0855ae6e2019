/*
 * Wraps one input-validation error code in a small mutable object whose equality and hash depend
 * only on that code, so two errors of the same kind compare equal whatever instance holds them.
 */
package com.norsania.norsania.marketplace.view.checkout;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class InputErrorType {

    public static final int ERROR_MANDATORY = 0;
    public static final int ERROR_LENGTH_SHORT = 1;
    public static final int ERROR_LENGTH_LONG = 2;
    public static final int ERROR_FORMAT = 3;
    public static final int ERROR_BLACKLISTED = 4;
    public static final int ERROR_MINIMUM_AGE = 6;

    /**
     * Retention is SOURCE, so the check is lint-only; at runtime the constructor and setType
     * accept any int.
     */
    @IntDef({ERROR_MANDATORY, ERROR_LENGTH_SHORT, ERROR_LENGTH_LONG, ERROR_FORMAT,
            ERROR_BLACKLISTED, ERROR_MINIMUM_AGE})

    @Retention(RetentionPolicy.SOURCE)
    public @interface ERROR_TYPE {}

    private int mType;

    public InputErrorType(@ERROR_TYPE int type) {
        mType = type;
    }

    public static InputErrorType errorMandatory() {
        return new InputErrorType(ERROR_MANDATORY);
    }

    public static InputErrorType errorTooShort() {
        return new InputErrorType(ERROR_LENGTH_SHORT);
    }

    public static InputErrorType errorTooLong() {
        return new InputErrorType(ERROR_LENGTH_LONG);
    }

    public static InputErrorType errorFormat() {
        return new InputErrorType(ERROR_FORMAT);
    }

    public int getErrorType() {
        return mType;
    }

    /**
     * Because hashCode returns mType, changing the type of an instance already held in a
     * hash-based collection leaves it filed under its old bucket.
     */
    public void setType(@ERROR_TYPE int type) {
        mType = type;
    }

    @Override
    public boolean equals(Object o) {
        // Any other object falls through to Object.equals, which compares identity and so gives
        // false for an object of another class.
        if (o instanceof InputErrorType) {
            return ((InputErrorType) o).mType == this.mType;
        } else {
            return super.equals(o);
        }
    }

    @Override
    public int hashCode() {
        return mType;
    }
}
