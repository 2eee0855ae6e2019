/*
 * Checked exception with only the implicit no-argument constructor, so it is created without a
 * message or cause.
 */
package errors;

public final class PlainException extends Exception {
}
