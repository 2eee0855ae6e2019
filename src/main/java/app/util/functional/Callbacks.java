/*
 * getInstance always returns the same stateless NoOpCallback, whose call and accept do nothing, so
 * it can be passed wherever an Action or Consumer2 is needed.
 */
package app.util.functional;

public abstract class Callbacks {

    private final static NoOpCallback instance = new NoOpCallback();

    public static NoOpCallback getInstance() {
        return instance;
    }

    public final static class NoOpCallback implements Action, Consumer2 {
        NoOpCallback() {
            super();
        }

        @Override
        public void call() {
        }

        @Override
        public void accept(Object value) {
        }
    }
}
