/*
 * Declares a source that takes a StreamSubscriber in subscribe.
 */
package reactive.stream;

public interface Emitter {

    public void subscribe(StreamSubscriber subscriber);
}
