// Stand-in for the Fit Analytics web widget SDK (WidgetOptions, not served here): the options the app
// sets on the widget; as no widget loads, none is kept.
package com.norsania.norsania.utils.fitanalytics;

import java.util.List;

public class WidgetOptions {


    public WidgetOptions setUserId(String userId) {
        return this;
    }

    public WidgetOptions setShopCountry(String shopCountry) {
        return this;
    }

    public WidgetOptions setLanguage(String language) {
        return this;
    }

    public WidgetOptions setManufacturedSizes(List<ManufacturedSize> manufacturedSizes) {
        return this;
    }

    public WidgetOptions setCartEnabled(boolean cartEnabled) {
        return this;
    }
}
