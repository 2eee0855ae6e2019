package com.norsania.norsania.marketplace.model.search;

/** A row of the marketplace search list; its type picks the row's view (1 a section title). */
public interface SearchListItem {
    int getType();
}
