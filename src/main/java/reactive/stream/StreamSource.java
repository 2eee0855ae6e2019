/*
 * Empty abstract base class with no members or behavior.
 */
package reactive.stream;

public abstract class StreamSource {
}
