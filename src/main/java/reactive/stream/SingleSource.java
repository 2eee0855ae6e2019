/*
 * Declares a source that takes a SingleEmitter in subscribe.
 */
package reactive.stream;

public interface SingleSource {

    public void subscribe(SingleEmitter emitter);
}
