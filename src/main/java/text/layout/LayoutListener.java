/*
 * Callbacks for a value change on a c_2 handle and for a layout node change with its children.
 */
package text.layout;

import java.util.List;

import ge.c_2;
import text.layout.e_2;

public interface LayoutListener {
    void onValueChanged(Object oldValue, c_2 componentHandle);
    void onLayoutChanged(e_2 layoutNode, int nodeType, List children,
                         e_2 rootNode);
}
