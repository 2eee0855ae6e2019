/*
 * Named binary operation that merges two values into one result.
 */
package app.parse;

public interface Combiner {
    String getName();

    Object combine(Object a, Object b);
}
