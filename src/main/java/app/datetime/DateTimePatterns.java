package app.datetime;

import dh0.n0_2;

import ll0.x_2;

import ml0.o_2;
import ml0.p_2;
import ml0.q_2;
import ml0.x0_2;
import ml0.z0_2;

import sk0.s_2;

import th0.l_2;

public abstract class DateTimePatterns {
    /**
     * Built once when the class loads and shared. getFormatter always returns this same instance.
     */
    private static final o_2 formatter = ml0.k_2.m.a((builder) -> {
        return buildPattern((p_2.c_2) builder);
    });

    /**
     * Each helper returns n0_2.a so it can be passed directly as a builder lambda.
     */
    private static final n0_2 buildPattern(p_2.c_2 $this$buildIntermediate) {
        q_2.a($this$buildIntermediate, new l_2[]{
                builder -> appendNothing((p_2.c_2) builder)}, builder -> appendFullDate((p_2.c_2) builder)
        );
        $this$buildIntermediate.l(z0_2.NONE);
        q_2.a(
                $this$buildIntermediate,
                new l_2[]{
                        builder -> appendDash((p_2.c_2) builder)},
                builder -> appendSpace((p_2.c_2) builder)
        );
        q_2.a($this$buildIntermediate, new l_2[]{builder -> appendOffset((p_2.c_2) builder)}, builder -> appendMonth((p_2.c_2) builder)
        );
        q_2.a($this$buildIntermediate, new l_2[]{builder -> appendHyphen((p_2.c_2) builder)}, builder -> appendSpaceSeparator((p_2.c_2) builder)
        );
        q_2.a($this$buildIntermediate, new l_2[]{builder -> setDefaultYear((p_2.c_2) builder)}, builder -> appendZoneName((p_2.c_2) builder)
        );
        q_2.b($this$buildIntermediate, ' ');
        p_2.d_2.y($this$buildIntermediate, null, 1, (Object)null);
        q_2.b($this$buildIntermediate, ':');
        p_2.d_2.x($this$buildIntermediate, null, 1, (Object)null);
        q_2.c($this$buildIntermediate, ":0", builder -> appendOffsetSeparator((p_2.c_2) builder)
        );
        $this$buildIntermediate.g(" ");
        q_2.a($this$buildIntermediate, new l_2[]{
                builder -> appendUtcLiteral((p_2.c_2) builder),
                builder -> appendZLiteral((p_2.c_2) builder)}, builder -> appendGmtOffset((p_2.c_2) builder)
        );
        return n0_2.a;
    }


    private static final n0_2 setTimeZone(p_2.c_2 $this$appendOffset) {
        $this$appendOffset.m(x_2.b_2.a.a());
        return n0_2.a;
    }

    /**
     * Adds nothing. It is the empty alternative beside appendFullDate.
     */
    private static final n0_2 appendNothing(p_2.c_2 $this$optionalFormat) {
        return n0_2.a;
    }

    private static final n0_2 appendFullDate(p_2.c_2 $this$optionalFormat) {
        $this$optionalFormat.n(ml0.t_2.b_5.a());
        q_2.a($this$optionalFormat, new l_2[]{
                builder -> DateTimePatterns.appendComma((p_2.c_2) builder)
        }, builder -> DateTimePatterns.appendCommaSpace((p_2.c_2) builder));
        return n0_2.a;
    }

    private static final n0_2 appendComma(p_2.c_2 $this$optionalFormat) {
        q_2.b($this$optionalFormat, ',');
        return n0_2.a;
    }

    private static final n0_2 appendCommaSpace(p_2.c_2 $this$optionalFormat) {
        $this$optionalFormat.g(", ");
        return n0_2.a;
    }

    private static final n0_2 appendDash(p_2.c_2 $this$optionalFormat) {
        q_2.b($this$optionalFormat, '-');
        return n0_2.a;
    }

    private static final n0_2 appendSpace(p_2.c_2 $this$optionalFormat) {
        q_2.b($this$optionalFormat, ' ');
        return n0_2.a;
    }

    private static final n0_2 setDefaultYear(p_2.c_2 $this$appendZoneName) {
        $this$appendZoneName.d(1970);
        return n0_2.a;
    }


    private static final n0_2 appendOffset(p_2.c_2 $this$optionalFormat) {
        p_2.a_2.w($this$optionalFormat, null, 1, (Object) null);
        return n0_2.a;
    }

    private static final n0_2 appendMonth(p_2.c_2 $this$optionalFormat) {
        $this$optionalFormat.f(x0_2.b_5.a());
        return n0_2.a;
    }

    private static final n0_2 appendHyphen(p_2.c_2 $this$optionalFormat) {
        q_2.b($this$optionalFormat, '-');
        return n0_2.a;
    }

    private static final n0_2 appendSpaceSeparator(p_2.c_2 $this$optionalFormat) {
        q_2.b($this$optionalFormat, ' ');
        return n0_2.a;
    }

    private static final n0_2 appendZoneName(p_2.c_2 $this$appendUtcOffset) {
        p_2.f_2.v($this$appendUtcOffset, null, 1, (Object) null);
        return n0_2.a;
    }

    private static final n0_2 appendOffsetSeparator(p_2.c_2 $this$appendUtcOffset) {
        q_2.b($this$appendUtcOffset, ':');
        p_2.d_2.E($this$appendUtcOffset, null, 1, (Object) null);
        return n0_2.a;
    }

    private static final n0_2 appendUtcLiteral(p_2.c_2 $this$appendUtcOffset) {
        $this$appendUtcOffset.g("UT");
        return n0_2.a;
    }

    private static final n0_2 appendZLiteral(p_2.c_2 $this$appendUtcOffset) {
        $this$appendUtcOffset.g("Z");
        return n0_2.a;
    }

    private static final n0_2 appendGmtOffset(p_2.c_2 $this$appendUtcOffset) {
        q_2.c($this$appendUtcOffset, "GMT", builder -> DateTimePatterns.setTimeZone((p_2.c_2) builder));
        return n0_2.a;
    }

    public static final o_2 getFormatter() {
        return formatter;
    }

    /**
     * Starts at startIndex, not at 0. A startIndex at or past the end skips the loop.
     */
    public static final int indexOfAnyFrom(String $this$indexOfAnyFrom, String chars, int startIndex) {
        int len = $this$indexOfAnyFrom.length();

        for (int i = startIndex; i < len; ++i) {
            char c = $this$indexOfAnyFrom.charAt(i);
            if (s_2.b0(chars, c, false, 2, (Object) null)) {
                return i;
            }
        }

        // Returns the length, never -1, when nothing matches, so callers can use the result
        // directly as an end index.
        return $this$indexOfAnyFrom.length();
    }

    /**
     * Only space and tab are skipped. Newlines and other whitespace stop the scan.
     */
    public static final int skipWhitespace(String $this$skipWhitespace, int startIndex) {
        int len = $this$skipWhitespace.length();

        for (int i = startIndex; i < len; ++i) {
            char c = $this$skipWhitespace.charAt(i);
            // Example: for "  ab" from index 0 this returns 2. An all-blank tail returns the
            // length.
            if (c != ' ' && c != '\t') {
                return i;
            }
        }

        return $this$skipWhitespace.length();
    }

    /**
     * A null or unparsable string yields defaultValue. Parsing as long lets values just above the
     * int range clamp instead of failing.
     */
    public static final int parseIntClamped(String $this$parseIntClamped, int defaultValue) {
        if ($this$parseIntClamped == null) {
            return defaultValue;
        } else {
            long value;
            try {
                // Digits beyond the long range throw here, so "99999999999999999999" returns
                // defaultValue, not Integer.MAX_VALUE.
                value = Long.parseLong($this$parseIntClamped);
            } catch (NumberFormatException e) {
                return defaultValue;
            }

            // For example, "3000000000" becomes 2147483647.
            if (value > 2147483647L) {
                return Integer.MAX_VALUE;
            } else {
                // Negative input clamps to 0, so "-5" returns 0.
                return value < 0L ? 0 : (int) value;
            }
        }
    }
}
