package api;

import java.util.List;

import app.membership2.Screen;
import kotlin.coroutines.Continuation;

/**
 * buildQuery is synchronous; the two search methods suspend.
 */
public interface SearchApi {

    String buildQuery(Screen screen);

    /**
     * params is a raw List with no element type.
     */
    Object searchWithFilters(List params,
                             Continuation<Object> continuation);

    Object search(Screen screen, Continuation<Object> continuation);

}
