/*
 * Declares four subscriber callbacks: subscription handle, each item, error and completion.
 */
package reactive.stream;

import pg0.b_2;

public interface StreamSubscriber {

    public void onSubscribe(b_2 subscription);

    public void onNext(Object item);

    public void onError(Throwable error);

    public void onComplete();
}
