package com.norsania.norsania.app;

/**
 * How the older product lists lay out their items: a grid, or one product a row.
 */
public enum ListMode {
    MODE_GRID,
    MODE_INDIVIDUAL;

    /**
     * The mode of the given name (as saved by the list screen); an unknown or null name gives the
     * grid.
     */
    public static ListMode byNameOrDefault(String name) {
        for (ListMode mode : values()) {
            if (mode.name().equals(name)) return mode;
        }
        return MODE_GRID;
    }
}
