package api;

import app.search.model.SearchResults;
import kotlin.coroutines.Continuation;
import result.Result2;

public interface ReportApi {

    /**
     * max and min are int bounds passed in along with start.
     */
    Object getReport(String experimentId, String start, int max, int min,
                     Continuation<? super Result2<SearchResults>> continuation);

    Object exportReport(Continuation<Object> continuation);

}
