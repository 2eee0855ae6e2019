/*
 * Holds one fixed object and hands it back from every get() call, so a ready-made value can be
 * used wherever a provider is expected.
 */
package app.di6;

public final class InstanceProvider implements ReadableProvider {
    private static final InstanceProvider NULL_INSTANCE = new InstanceProvider(null);

    private final Object instance;

    private InstanceProvider(Object instance) {
        this.instance = instance;
    }

    /**
     * Null is rejected here with a NullPointerException, so providers built through this factory
     * never return null.
     */
    public static ReadableProvider ofInstance(Object instance) {
        return new InstanceProvider(Preconditions.checkNotNull(instance, "instance cannot be null"));
    }

    @Override
    public Object get() {
        return this.instance;
    }


}
