/*
 * Menu entry pairing a key with a label, an int leading icon and a separate icon object, all set
 * once in the constructor.
 */
package app.text.menu;

import th0.l_2;

public final class TextContextMenuItem extends KeyedValue {
    private final String label;
    private final int leadingIcon;
    private final l_2 icon;


    public TextContextMenuItem(Object key, String label, int leadingIcon, l_2 icon) {
        super(key);
        this.label = label;
        this.leadingIcon = leadingIcon;
        this.icon = icon;
    }

    public final String getLabel() { return this.label; }

    public final int getLeadingIcon() { return this.leadingIcon; }

    public final l_2 getIcon() {
        return this.icon;
    }

    @Override
    public String toString() {
        // The icon object is left out; only the key, the quoted label and leadingIcon appear.
        return "TextContextMenuItem(key=" + getKey() + ", label=\"" + this.label + "\", leadingIcon=" + this.leadingIcon + ")";
    }
}
