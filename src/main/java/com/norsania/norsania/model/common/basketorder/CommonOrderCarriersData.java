/*
 * Reports which carrier options are on through four boolean flags and turns two loosely typed
 * point payloads into typed beans on demand. Gson deserializes each Object field into a
 * LinkedTreeMap for a JSON object or an ArrayList for a JSON array, and the two getters branch on
 * that type.
 */
package com.norsania.norsania.model.common.basketorder;

import com.google.gson.annotations.SerializedName;
import com.google.gson.internal.LinkedTreeMap;
import com.norsania.norsania.model.basket.mycart.DropPointData;
import com.norsania.norsania.model.basket.mycart.KialaPointDataBean;

import java.util.ArrayList;

public class CommonOrderCarriersData
{
    @SerializedName("kiala_carrier")
    private boolean kialaCarrier;

    @SerializedName("kiala")
    private boolean kiala;

    @SerializedName("dropPoint")
    private boolean dropPoint;

    @SerializedName("mrw")
    private boolean mrw;

    @SerializedName("st_kialaPointData")
    private Object stKialaPointData;

    @SerializedName("dropPointData")
    private Object dropPointData;

    public boolean isKialaCarrier()
    {
        return kialaCarrier;
    }

    public boolean isKiala()
    {
        return kiala;
    }

    public boolean isDropPoint()
    {
        return dropPoint;
    }

    public boolean isMrw()
    {
        return mrw;
    }

    public KialaPointDataBean getStKialaPointData()
    {
        // An array payload, such as an empty [], means there is no point, so null is returned.
        // Otherwise a new bean is built from the map on every call.
        if (stKialaPointData instanceof ArrayList)
        {
            return null;
        }
        return new KialaPointDataBean((LinkedTreeMap)stKialaPointData);
    }

    public DropPointData getDropPointData()
    {
        if (dropPointData instanceof ArrayList)
        {
            return null;
        }
        return new DropPointData((LinkedTreeMap)dropPointData);
    }
}
