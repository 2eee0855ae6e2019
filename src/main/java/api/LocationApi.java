/*
 * Declares location calls in suspend style whose results come back unwrapped, with no Result2 or
 * Either around them. The paged variants take an int page, and getLocation takes a long area.
 * Results range over Long, String, Boolean, UUID and Unit.
 */
package api;

import java.util.UUID;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

public interface LocationApi {

    Object getLocations(Continuation<? super Long> continuation);

    Object getLocation(long area, Continuation<? super Unit> continuation);

    Object getNearbyLocations(Continuation<? super Unit> continuation);

    Object getCurrentLocation(Continuation<? super String> continuation);

    Object searchLocations(String slug, Continuation<? super Unit> continuation);

    Object getLocationHistory(Continuation<? super Boolean> continuation);

    Object getLocationsPage(int page, Continuation<? super Unit> continuation);

    Object clearLocations(Continuation<? super UUID> continuation);

    Object getRegions(Continuation<? super Unit> continuation);

    Object getRegionsPage(int page, Continuation<? super Boolean> continuation);

    Object getRegionCount(Continuation<? super Unit> continuation);

}
