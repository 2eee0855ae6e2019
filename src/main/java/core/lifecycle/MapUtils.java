/*
 * Reads a long from a map by a key list; a null map gives zero.
 */
package core.lifecycle;

import java.util.Map;

public abstract class MapUtils {

    public static long getLongValue(final Map map, final String[] keys) {
        long value = 0L;

        if(map != null) {
            value = MapLongReader.c(map, keys);
        }

        return value;
    }
}
