/*
 * An untyped one-argument callback that accepts a value and returns nothing.
 */
package app.util.functional;

public interface Consumer2 {
    void accept(Object value);
}
