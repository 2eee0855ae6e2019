/*
 * A callback that takes no arguments and returns nothing, run through call.
 */
package app.util.functional;

public interface Action {
    void call();
}
