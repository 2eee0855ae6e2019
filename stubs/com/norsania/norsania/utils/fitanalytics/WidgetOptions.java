// Stand-in for the Fit Analytics web widget SDK (WidgetOptions, not served here): the options the app
// sets on the widget, kept as given.
package com.norsania.norsania.utils.fitanalytics;

import java.util.List;

public class WidgetOptions {

    private String userId;
    private String shopCountry;
    private String language;
    private List<ManufacturedSize> manufacturedSizes;
    private boolean cartEnabled;

    public WidgetOptions setUserId(String userId) {
        this.userId = userId;
        return this;
    }

    public WidgetOptions setShopCountry(String shopCountry) {
        this.shopCountry = shopCountry;
        return this;
    }

    public WidgetOptions setLanguage(String language) {
        this.language = language;
        return this;
    }

    public WidgetOptions setManufacturedSizes(List<ManufacturedSize> manufacturedSizes) {
        this.manufacturedSizes = manufacturedSizes;
        return this;
    }

    public WidgetOptions setCartEnabled(boolean cartEnabled) {
        this.cartEnabled = cartEnabled;
        return this;
    }
}
