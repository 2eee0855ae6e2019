/*
 * Enumerates five backpressure strategy constants; no behavior is attached to them here.
 */
package reactive.stream;

public enum BackpressureStrategy {

    MISSING,

    ERROR,

    BUFFER,

    DROP,

    LATEST;
}
