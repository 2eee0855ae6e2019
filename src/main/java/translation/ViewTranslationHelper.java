/*
 * Holds a static prepare method whose body is empty, so calling it has no effect.
 */
package translation;

public abstract class ViewTranslationHelper {
    public static void prepare() {
    }
}
