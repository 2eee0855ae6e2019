/*
 * Gson-mapped mosaic sections and custom data. The getter passes the section list through
 * Utils.emptyIfNull. The two add methods let callers append or insert sections after parsing.
 */
package com.norsania.norsania.model.campaign;

import com.google.gson.annotations.SerializedName;
import com.norsania.norsania.utils.Utils;

import java.util.ArrayList;
import java.util.List;

public class SectionsList {

    /**
     * Starts as an empty ArrayList, so add works on an instance built in code.
     */
    @SerializedName("mosaic_sections")
    private List<Section> sections = new ArrayList<>();

    @SerializedName("custom_data")
    private DribiaCustomDataDTO customData;

    public List<Section> getSections() {
        return Utils.emptyIfNull(sections);
    }

    public void add(Section section) {
        sections.add(section);
    }

    public DribiaCustomDataDTO getCustomData() {
        return customData;
    }

    public void setCustomData(DribiaCustomDataDTO customData) {
        this.customData = customData;
    }

    /**
     * Inserts at index i and shifts later sections. ArrayList throws IndexOutOfBoundsException
     * when i is below 0 or above the current size.
     */
    public void add(int i, Section section) {
        sections.add(i, section);
    }
}
