/*
 * Groups integers into runs of consecutive ascending values, each returned as an IntInterval;
 * addValue extends or closes the open run, and build closes the last one.
 */
package app.ranges;

import intervals.IntInterval;

import java.util.ArrayList;
import java.util.List;

public final class IntRangeBuilder {
    private final ArrayList<IntInterval> ranges;
    // -239 marks that no range is currently open
    private int start = -239;
    private int end = -239;

    public IntRangeBuilder() {
        ArrayList<IntInterval> arrayList = new ArrayList<>();
        this.ranges = arrayList;
    }

    public final void addValue(int value) {
        int i = this.end;
        // Example: adding 3, 4, 5 leaves start 3 and end 5; adding 9 fails 5 + 1 == 9, so [3,5] is
        // stored and 9 opens a run that build adds as [9,9].
        if (i + 1 == value) {
            this.end = value;
        } else {
            if (start != -239) {
                ranges.add(new IntInterval(start, this.end));
            }
            start = value;
            this.end = value;
        }
    }

    public final List<IntInterval> build() {
        if (start != -239) {
            ranges.add(new IntInterval(start, end));
        }
        // Resetting the sentinels stops a second build from adding the same interval again; the
        // ranges list itself is kept, so later values append to it.
        start = -239;
        end = -239;

        return ranges;
    }

}
