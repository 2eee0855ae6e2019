/*
 * Gson wrapper for the "campaigns_classification" array; the getter returns null when that key is
 * absent.
 */
package com.norsania.norsania.model.escaparate;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Data bean for showcase classification
 *
 */
public class ShowcaseClassification {

    @SerializedName("campaigns_classification")
    private List<Showcase> showcases;

    public List<Showcase> getShowcases() {
        return showcases;
    }

}
