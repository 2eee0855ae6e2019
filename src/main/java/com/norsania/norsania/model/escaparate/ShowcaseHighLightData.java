/*
 * Holds a single plain-text value that carries no mapping annotation.
 */
package com.norsania.norsania.model.escaparate;

public class ShowcaseHighLightData {

    private String mobile_plain_text;

    public ShowcaseHighLightData() {
    }

    public String getMobilePlainText() {
        return mobile_plain_text;
    }
}
