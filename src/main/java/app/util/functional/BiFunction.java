/*
 * An untyped two-argument function whose apply returns an Object result.
 */
package app.util.functional;

public interface BiFunction {
    Object apply(Object value1, Object value2);
}
