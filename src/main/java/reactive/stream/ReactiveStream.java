/*
 * Base for streams, with operators that wrap this stream in c_2, d_2 or f_2 and pass the result
 * through a_2.k. The default buffer capacity comes from the rx2.buffer-size system property, which
 * defaults to 128, is read once at class load and is raised to at least 1.
 */
package reactive.stream;

import ah0.a_2;

import tg0.b_2;

import vg0.c_2;
import vg0.d_2;
import vg0.f_2;

public abstract class ReactiveStream {

    static final int defaultBufferSize;

    static {
        // A property value of 0 or -5 still yields a capacity of 1.
        defaultBufferSize = Math.max(
            1,
            Integer.getInteger("rx2.buffer-size", 128).intValue()
        );
    }

    public static int getDefaultBufferSize() {
        return defaultBufferSize;
    }

    public final ReactiveStream onBackpressureBuffer() {
        // Uses the default capacity with delayError false and unbounded true; note that the callee
        // takes delayError before unbounded.
        return onBackpressureBufferWith(getDefaultBufferSize(), false, true);
    }

    public final ReactiveStream onBackpressureBufferWith(
            int capacity,
            boolean delayError,
            boolean unbounded
        ) {
        b_2.d(capacity, "capacity");
        return a_2.k(
            new c_2(
                this,
                capacity,
                unbounded,
                delayError,
                tg0.a_2.c
            )
        );
    }

    public final ReactiveStream onBackpressureDrop() {
        return a_2.k(
            new d_2(
                this
            )
        );
    }

    public final ReactiveStream onBackpressureLatest() {
        return a_2.k(
            new f_2(
                this
            )
        );
    }
}
