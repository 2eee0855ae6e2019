/*
 * Stores slow-motion segments, each with a start and end time in milliseconds and a speed divisor.
 * Each segment must end after it starts. The constructor keeps the given list reference and then
 * rejects any list where a segment starts before its predecessor ends. Equality and hashing follow
 * the list, so the same segments in another order are not equal.
 */
package media.metadata;

import com.google.common.collect.ComparisonChain;

import java.util.Comparator;
import java.util.List;
import java.util.Objects;

import common.Metadata;

import utils.Assertions;
import utils.Util;

public final class SlowMotionData implements Metadata.Entry {
    public final List<SlowMotionSegment> segments;

    public static final class SlowMotionSegment {
        /**
         * Orders by start, then end, then divisor; e.g. (0,100,2) sorts before (0,200,1) because
         * the starts tie and 100 < 200.
         */
        public static final Comparator<SlowMotionSegment> SEGMENT_COMPARATOR = new Comparator<SlowMotionSegment>() {
            @Override
            public final int compare(SlowMotionSegment first, SlowMotionSegment second) {
                return ComparisonChain.start().compare(first.startTimeMs, second.startTimeMs).compare(first.endTimeMs, second.endTimeMs).compare(first.speedDivisor, second.speedDivisor).result();
            }
        };
        public final long endTimeMs;
        public final int speedDivisor;
        public final long startTimeMs;

        public SlowMotionSegment(long startTimeMs, long endTimeMs, int speedDivisor) {
            // Zero-length or reversed segments fail the check, e.g. start 100 with end 100.
            Assertions.checkArgument(startTimeMs < endTimeMs);
            this.startTimeMs = startTimeMs;
            this.endTimeMs = endTimeMs;
            this.speedDivisor = speedDivisor;
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (obj == null || SlowMotionSegment.class != obj.getClass()) {
                return false;
            }
            SlowMotionSegment slowMotionSegment = (SlowMotionSegment) obj;
            return this.startTimeMs == slowMotionSegment.startTimeMs && this.endTimeMs == slowMotionSegment.endTimeMs && this.speedDivisor == slowMotionSegment.speedDivisor;
        }

        @Override
        public int hashCode() {
            return Objects.hash(Long.valueOf(this.startTimeMs), Long.valueOf(this.endTimeMs), Integer.valueOf(this.speedDivisor));
        }

        @Override
        public String toString() {
            return Util.formatInvariant("Segment: startTimeMs=%d, endTimeMs=%d, speedDivisor=%d", Long.valueOf(this.startTimeMs), Long.valueOf(this.endTimeMs), Integer.valueOf(this.speedDivisor));
        }
    }

    public SlowMotionData(List<SlowMotionSegment> list) {
        this.segments = list;
        // The check runs after the field is set, so a failing list makes the constructor throw
        // rather than return an instance.
        Assertions.checkArgument(!hasUnorderedSegments(list));
    }

    // True when a segment starts before the previous one has ended.
    private static boolean hasUnorderedSegments(List<SlowMotionSegment> list) {
        if (list.isEmpty()) {
            return false;
        }
        long previousEndTimeMs = list.get(0).endTimeMs;
        for (int i = 1; i < list.size(); i++) {
            // Only each neighbour is compared, so touching segments pass: [0,100] then [100,200]
            // is fine, while [0,100] then [50,150] fails because 50 < 100.
            if (list.get(i).startTimeMs < previousEndTimeMs) {
                return true;
            }
            previousEndTimeMs = list.get(i).endTimeMs;
        }
        return false;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return obj != null && SlowMotionData.class == obj.getClass() && this.segments.equals(((SlowMotionData) obj).segments);
    }

    @Override
    public int hashCode() {
        return this.segments.hashCode();
    }

    @Override
    public String toString() {
        return "SlowMotion: segments=" + this.segments;
    }
}
