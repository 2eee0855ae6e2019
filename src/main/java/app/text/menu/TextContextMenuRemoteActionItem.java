/*
 * Menu entry tying a key to a TextClassification and an int index, both set once in the
 * constructor.
 */
package app.text.menu;

import android.view.textclassifier.TextClassification;

public final class TextContextMenuRemoteActionItem extends KeyedValue {
    private final TextClassification textClassification;
    private final int index;


    public TextContextMenuRemoteActionItem(Object key, TextClassification textClassification, int index) {
        super(key);
        this.textClassification = textClassification;
        this.index = index;
    }

    /**
     * The index is stored as given, with no range check against the classification.
     */
    public final int getIndex() { return this.index; }

    public final TextClassification getTextClassification() {
        return this.textClassification;
    }

    @Override
    public String toString() {
        // Unlike the plain item, this prints the whole classification object through its own
        // toString.
        return "TextContextMenuRemoteActionItem(key=" + getKey() + ", textClassification=" + this.textClassification + ", index=" + this.index + ")";
    }
}
