/*
 * Holds one size label and whether it is available, with setters that return the same instance so
 * calls can be chained, and turns the pair into a one-entry JSON object.
 */
package com.norsania.norsania.utils.fitanalytics;

import org.json.JSONException;
import org.json.JSONObject;

public class ManufacturedSize {

    protected String mSize = "";
    protected boolean mAvailable = false;

    public ManufacturedSize() {}

    public ManufacturedSize(String size, boolean available) {
        mSize = size;
        mAvailable = available;
    }

    public ManufacturedSize setSize(String size) {
        mSize = size;
        return this;
    }

    public ManufacturedSize setAvailable(boolean available) {
        mAvailable = available;
        return this;
    }

    public JSONObject toJSON() throws JSONException {
        JSONObject object = new JSONObject();
        // The size itself is the key, so size "M" that is available gives {"M":true}.
        object.put(mSize, mAvailable);
        return object;
    }
}
