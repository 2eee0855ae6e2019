/*
 * Builds context menu items and appends them to an ActionResolver in call order. dispatchEvent
 * wraps a key, a string, an int and an l_2 in a TextContextMenuItem, and dispatchClassification
 * wraps a TextClassification in a TextContextMenuRemoteActionItem.
 */
package app.state.actions;

import android.view.textclassifier.TextClassification;

import app.text.menu.TextContextMenuItem;
import app.text.menu.TextContextMenuRemoteActionItem;

import th0.l_2;

public abstract class ActionDispatcher {
    public static final void dispatchEvent(ActionResolver actionResolver, Object obj, String str, int i, l_2 function1) {
        actionResolver.addAction(new TextContextMenuItem(obj, str, i, function1));
    }

    /**
     * Kotlin default-argument bridge: when bit 4 of the mask is set, the int argument was omitted
     * and becomes 0; the trailing Object is not read.
     */
    public static void dispatchEvent$default(ActionResolver actionResolver, Object obj, String str, int i, l_2 function1, int i2, Object obj2) {
        if ((i2 & 4) != 0) {
            i = 0;
        }
        dispatchEvent(actionResolver, obj, str, i, function1);
    }

    public static final void dispatchClassification(ActionResolver actionResolver, Object obj, TextClassification textClassification, int i) {
        actionResolver.addAction(new TextContextMenuRemoteActionItem(obj, textClassification, i));
    }
}
