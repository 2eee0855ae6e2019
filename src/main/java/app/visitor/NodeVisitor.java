/*
 * Callback that receives a ScreenViewEvent through a single method.
 */
package app.visitor;

import app.analytics2.ScreenViewEvent;

public interface NodeVisitor {
    void visitNode(ScreenViewEvent screenViewEvent);
}
