/*
 * Static helpers that pick a timestamp for an event, either from a captured value or from the
 * event's own fields.
 */
package app.timestamp;

import com.adobe.marketing.mobile.e0_2;

public abstract class TimestampUtils {
    public static final long resolveEventTimestamp(e0_2 event, Long capturedTimestamp) {
        return maxOrFallback(event, capturedTimestamp);
    }

    public static final long resolveTimestampOrNow(e0_2 event) {
        return timestampOrNow(event);
    }

    private static final long maxOrFallback(e0_2 event, Long capturedTimestamp) {
        // A null captured value yields event.a() as is; otherwise the later of the two wins, so
        // captured 1000 with a() returning 1500 gives 1500.
        return capturedTimestamp == null ? event.a() : Math.max(capturedTimestamp, event.a());
    }

    private static final long timestampOrNow(e0_2 event) {
        // A zero from event.c() counts as unset and is replaced by the current wall-clock time in
        // milliseconds.
        return event.c() == 0L ? System.currentTimeMillis() : event.c();
    }
}
