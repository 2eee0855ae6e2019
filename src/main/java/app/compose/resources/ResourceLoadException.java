/*
 * Unchecked exception that carries a message together with the underlying cause.
 */
package app.compose.resources;

public final class ResourceLoadException extends RuntimeException {
    public ResourceLoadException(String message, Throwable cause) {
        super(message, cause);
    }
}
