package api;

import kotlin.coroutines.Continuation;

/**
 * The paged methods take an int page; getLocation takes a long area.
 */
public interface LocationApi {

    Object getLocations(Continuation<Object> continuation);

    /**
     * area is a long.
     */
    Object getLocation(long area, Continuation<Object> continuation);

    Object getNearbyLocations(Continuation<Object> continuation);

    Object getCurrentLocation(Continuation<Object> continuation);

    /**
     * Locations are searched by slug.
     */
    Object searchLocations(String slug, Continuation<Object> continuation);

    Object getLocationHistory(Continuation<Object> continuation);

    Object getLocationsPage(int page, Continuation<Object> continuation);

    Object clearLocations(Continuation<Object> continuation);

    Object getRegions(Continuation<Object> continuation);

    Object getRegionsPage(int page, Continuation<Object> continuation);

    Object getRegionCount(Continuation<Object> continuation);

}
