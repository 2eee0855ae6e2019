package com.norsania.norsania.app;

import com.norsania.norsania.utils.Timer;

import java.util.HashMap;
import java.util.Map;

/**
 * App-wide constants and the showcase's shared page state: the auto-scroll timer of each showcase
 * page (keyed by page position) and the page selected now.
 */
public final class Constants {

    /** Intent extra telling InitialActivity it is reloaded after a country was chosen on the country-preferences screen. */
    public static final String COUNTRY_PREFERENCES_ACTIVITY = "COUNTRY_PREFERENCES_ACTIVITY";

    public static final Map<Integer, Timer> timers = new HashMap<>();

    public static int pageSelected;

    private Constants() {
    }
}
