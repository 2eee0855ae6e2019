/*
 * Declares a source that takes a SingleObserver in subscribe.
 */
package reactive.stream;

public interface MaybeSource {

    public void subscribe(SingleObserver observer);
}
