/*
 * An untyped one-argument function that maps an Object to an Object.
 */
package app.util.functional;

public interface Function {
    Object apply(Object value);
}
