package com.norsania.norsania.model.campaign;

import java.util.ArrayList;
import java.util.List;

/**
 * A section of a showcase: its title and its elements (campaigns, banners, sliders, ...), in the
 * order SectionsListDeserializer reads them.
 */
public class Section {

    private String sectionTitle;

    private final List<SectionElement> sectionElements = new ArrayList<>();

    public String getSectionTitle() {
        return sectionTitle;
    }

    public void setSectionTitle(String sectionTitle) {
        this.sectionTitle = sectionTitle;
    }

    public List<SectionElement> getSectionElements() {
        return sectionElements;
    }

    public void add(SectionElement element) {
        sectionElements.add(element);
    }
}
