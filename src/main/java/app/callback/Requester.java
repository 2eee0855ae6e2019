/*
 * Single-method callback that asks for an amount given as a long.
 */
package app.callback;

public interface Requester {
    void request(long n);
}
