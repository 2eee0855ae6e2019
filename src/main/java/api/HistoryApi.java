package api;

import kotlin.coroutines.Continuation;

/**
 * Suspend-style calls.
 */
public interface HistoryApi {

    Object getHistory(Continuation<Object> continuation);

    Object clearHistory(Continuation<Object> continuation);

}
