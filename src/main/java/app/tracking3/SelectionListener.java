/*
 * Callback contract reporting a chosen retailer and named toggle switch changes.
 */
package app.tracking3;

import app.search.model.Retailer;

public interface SelectionListener {
    void onItemChosen(Retailer selectedRetailer);

    void onToggleChanged(String toggleType, boolean isChecked);
}
