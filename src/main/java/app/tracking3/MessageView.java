/*
 * Contract for a view that shows a text message and dismisses itself.
 */
package app.tracking3;

public interface MessageView {
    void showMessage(String text);

    void dismiss();
}
