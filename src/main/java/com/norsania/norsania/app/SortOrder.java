package com.norsania.norsania.app;

/**
 * The price order of the older product lists; the value is the "order" path segment the product
 * list endpoints take (0 recommended, 1 lowest price first, 2 highest price first, as
 * app.di5.SortOptionType numbers them).
 */
public enum SortOrder {
    None(0),
    Ascending(1),
    Descending(2);

    private final int value;

    SortOrder(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
