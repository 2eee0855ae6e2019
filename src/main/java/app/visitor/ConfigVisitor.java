/*
 * Callback that receives an ExceptionEvent through a single method.
 */
package app.visitor;

import app.analytics2.ExceptionEvent;

public interface ConfigVisitor {
    void visitConfig(ExceptionEvent exceptionEvent);
}
