/*
 * One attribute value with title, HTML code, unified sort order and metric size; its getters
 * replace a missing title or order with fixed defaults.
 */
package com.norsania.norsania.marketplace.ws.model.jsonApi.siblings;

import com.squareup.moshi.Json;

import java.io.Serializable;

public class ProductAttributeValues implements Serializable {

    @Json(name = "id")
    private String id;

    @Json(name = "attributeTitle")
    private String attributeTitle;

    @Json(name = "htmlCode")
    private String htmlCode;

    /**
     * Boxed Integer read from the unifiedSortOrder key, so it is null when the key is absent.
     */
    @Json(name = "unifiedSortOrder")
    private Integer order;

    @Json(name = "metricSize")
    private String metricSize;

    public ProductAttributeValues(String id, String attributeTitle, String htmlCode, Integer order, String metricSize) {
        this.id = id;
        this.attributeTitle = attributeTitle;
        this.htmlCode = htmlCode;
        this.order = order;
        this.metricSize = metricSize;
    }

    public String getId() {
        return id;
    }

    public String getAttributeTitle() {
        // A null title becomes a single space, so callers always get a non-null string.
        return attributeTitle == null ? " " : attributeTitle;
    }

    public String getHtmlCode() {
        return htmlCode;
    }

    public Integer getOrder() {
        // Unboxes to 0 when order is null, so an entry without unifiedSortOrder reads as order 0.
        return order == null ? 0 : order;
    }

    public String getMetricSize() {
        return metricSize;
    }
}
