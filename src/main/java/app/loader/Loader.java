/*
 * Turns an Object input, which each implementation casts to its own type, into a result.
 */
package app.loader;

import app.common.Options;

public interface Loader {
    Object load(Object fetcher, Options options);
}
