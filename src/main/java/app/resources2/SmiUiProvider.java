/*
 * Returns a UIClient, either built from a given ChatConfig or a default.
 */
package app.resources2;

public interface SmiUiProvider {
    com.salesforce.android.smi.ui.UIClient createView(ChatConfig viewParams);

    com.salesforce.android.smi.ui.UIClient getDefaultView();
}
