package core.lifecycle;

import com.adobe.marketing.mobile.m1_2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public abstract class EventMapper {

    /**
     * Builds entries from maps holding ID, ID_ORIGIN, ID_TYPE and STATE values.
     * Null maps are skipped.
     *
     * @param data the list of maps to read
     *
     * @return a list of entries
     */
    public static List mapToEvents(final List data) {
        final List events = new ArrayList<>();

        // A null list throws NullPointerException, and a non-Map element throws
        // ClassCastException.
        for(final Map map : (List<Map>)data) {
            if(map != null) {
                String id = String.valueOf(map.get("ID"));
                String originId = String.valueOf(map.get("ID_ORIGIN"));
                String type = String.valueOf(map.get("ID_TYPE"));
                // A missing key becomes the string "null". For STATE that makes parseInt throw
                // NumberFormatException.
                String event = String.valueOf(map.get("STATE"));

                // The constructor takes origin, type and id in that order, unlike the read order
                // above.
                events.add(
                        new m1_2(
                                originId,
                                type,
                                id,
                                m1_2.a_2.b(Integer.parseInt(event))
                        )
                );
            }
        }

        return events;
    }

    /**
     * Serializes an entry to a map of values.
     *
     * @param e the entry to serialize
     *
     * @return a map of serialized values
     */
    public static Map eventToMap(m1_2 e) {
        final Map data = new HashMap<>();

        data.put("ID", e.b());
        data.put("ID_ORIGIN", e.c());
        data.put("ID_TYPE", e.d());
        // Stores the state value that mapToEvents later parses back with Integer.parseInt.
        data.put("STATE", e.a().d());

        return data;
    }
}
