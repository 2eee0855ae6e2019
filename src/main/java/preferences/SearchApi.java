package preferences;

import kotlin.coroutines.Continuation;

/**
 * Search and search history as suspend calls.
 */
public interface SearchApi {
    Object fetchHistory(Continuation continuation);

    Object search(String query, Continuation continuation);
}
