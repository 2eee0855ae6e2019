/*
 * Singleton spacer whose key is a fresh Object, so it equals no other entry's key.
 */
package app.text.menu;

public final class MenuSpacer extends KeyedValue {

    public static final MenuSpacer INSTANCE = new MenuSpacer();

    public static final int size = 8;

    private MenuSpacer() {
        super(new Object());
    }
}
