/*
 * Declares observer callbacks: onSubscribe with a b_2 handle, onSuccess and onError.
 */
package reactive.stream;

import pg0.b_2;

public interface SingleObserver {

    public void onSubscribe(b_2 subscription);

    public void onSuccess(Object value);

    public void onError(Throwable error);
}
