/*
 * Callback that receives an EcommerceEvent through a single method.
 */
package app.visitor;

import app.analytics2.EcommerceEvent;

public interface QueryVisitor {
    void visitQuery(EcommerceEvent ecommerceEvent);
}
