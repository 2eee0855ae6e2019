/*
 * Declares callbacks for delivering one value or one error, plus a cancellation check.
 */
package reactive.stream;

public interface SingleEmitter {

    public void onSuccess(Object value);

    public void onError(Throwable error);

    public boolean isCancelled();
}
