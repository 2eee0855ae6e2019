package com.norsania.norsania.ws.retrofit.model;

import com.google.gson.annotations.SerializedName;
import com.norsania.norsania.model.escaparate.ShowcaseHighLightData;

/**
 * The showcase highlights answer; its content is what the showcase caches and shows.
 */
public class OutputHighlightData {

    @SerializedName("output_content")
    private ShowcaseHighLightData outputContent;

    public ShowcaseHighLightData getOutputContent() {
        return outputContent;
    }
}
