package api;

import kotlin.coroutines.Continuation;

public interface ReportApi {

    /**
     * max and min are int bounds passed in along with start.
     */
    Object getReport(String experimentId, String start, int max, int min,
                     Continuation<Object> continuation);

    Object exportReport(Continuation<Object> continuation);

}
