package app.parse;

import nl0.DigitValues;

public abstract class ParseKt {

    public static final int parseInt(CharSequence chars, int start, int end) {
        return parseDigits(chars, start, end);
    }

    public static final Integer parseIntOrNull(CharSequence chars, int start, int end) {
        return parseDigitsOrNull(chars, start, end);
    }

    /**
     * Accumulates base-10 digits left to right, so "472" gives ((4*10)+7)*10+2 = 472. An empty
     * range returns 0, and overflow wraps silently.
     */
    private static final int parseDigits(CharSequence chars, int startIndex, int endIndex) {
        int result = 0;
        for (int i = startIndex; i < endIndex; i++) {
            result = result * 10 + DigitValues.of(chars.charAt(i));
        }
        return result;
    }

    /**
     * Same as parseDigits, but returns null as soon as the running value turns negative or exceeds
     * the int range.
     */
    private static final Integer parseDigitsOrNull(CharSequence chars, int startIndex, int endIndex) {
        long result = 0;
        for (int i = startIndex; i < endIndex; i++) {
            result = result * 10 + DigitValues.of(chars.charAt(i));
            // A negative value or one above the int range means the accumulation overflowed.
            if (result < 0 || result > Integer.MAX_VALUE) {
                return null;
            }
        }
        return (int) result;
    }

    /**
     * Returns null rather than a failure result when the combiner yields null.
     */
    public static final ParseResult combine(Combiner combiner, Object a, Object b) {
        return combineOrNull(combiner, a, b);
    }

    // Wraps a non-null combination in a success result.
    private static final ParseResult combineOrNull(Combiner combiner, Object a, Object b) {
        Object combined = combiner.combine(a, b);
        if (combined == null) return null;
        return new ParseResult.Success(combined);
    }
}
