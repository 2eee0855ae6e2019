/*
 * Matches input from a given position, taking and returning an untyped state.
 */
package app.parse;

public interface Matcher {

    Object match(Object state, CharSequence input, int pos);
}
