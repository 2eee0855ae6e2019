/*
 * Single-method contract for objects that produce a copy of themselves.
 */
package app.parse;

public interface Copyable {
    Object copy();
}
