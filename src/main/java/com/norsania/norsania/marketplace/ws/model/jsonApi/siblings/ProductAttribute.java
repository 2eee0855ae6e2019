/*
 * Product attribute with code, title, visibility, display block, metric unit, metric family code
 * and values, filled by Moshi from JSON or through the constructors.
 */
package com.norsania.norsania.marketplace.ws.model.jsonApi.siblings;

import android.os.Parcel;

import com.squareup.moshi.Json;

import java.io.Serializable;

public class ProductAttribute implements Serializable {

    @Json(name = "id")
    private String id;

    @Json(name = "attributeCode")
    private String attributeCode;

    @Json(name = "attributeTitle")
    private String attributeTitle;

    /**
     * Boxed Boolean, so a missing isVisible key gives null.
     */
    @Json(name = "isVisible")
    private Boolean isVisible;

    @Json(name = "blockName")
    private String blockName;

    @Json(name = "metric")
    private String metric;

    @Json(name = "attributeValues")
    private ProductAttributeValues attributeValues;

    /**
     * Read from the JSON key initialMetricFamilyCode.
     */
    @Json(name = "initialMetricFamilyCode")
    private String metricFamilyCode;

    /**
     * Takes its arguments in a different order than the fields are declared: attributeValues comes
     * before metricFamilyCode, and blockName and metric come last.
     */
    public ProductAttribute(String id, String attributeCode, String attributeTitle, Boolean isVisible,
                            ProductAttributeValues attributeValues, String metricFamilyCode, String blockName, String metric) {

        this.id = id;
        this.attributeCode = attributeCode;
        this.attributeTitle = attributeTitle;
        this.isVisible = isVisible;
        this.attributeValues = attributeValues;
        this.metricFamilyCode = metricFamilyCode;
        this.blockName = blockName;
        this.metric = metric;
    }

    /**
     * Reads id, attributeCode and attributeTitle from the Parcel as three strings in sequence, so
     * the writer must put them in that order; visibility, values, block, metric and family code
     * stay null.
     */
    protected ProductAttribute(Parcel in) {
        id = in.readString();
        attributeCode = in.readString();
        attributeTitle = in.readString();
    }

    public String getId() {
        return id;
    }

    public String getAttributeCode() {
        return attributeCode;
    }

    public String getAttributeTitle() {
        return attributeTitle;
    }

    public Boolean getVisible() {
        return isVisible;
    }

    public String getBlockName() {
        return blockName;
    }

    public String getMetricUnit() {
        return metric;
    }

    public String getMetricFamilyCode() {
        return metricFamilyCode;
    }

    public ProductAttributeValues getAttributeValues() {
        return attributeValues;
    }

}
