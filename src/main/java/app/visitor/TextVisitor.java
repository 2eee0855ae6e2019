/*
 * Receives a count, a label and a title through three separate callbacks.
 */
package app.visitor;

public interface TextVisitor {
    void visitCount(int count);

    void visitLabel(String str);

    void visitTitle(String str);
}
