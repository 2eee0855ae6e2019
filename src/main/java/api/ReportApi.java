/*
 * Two suspend calls returning Result2: getReport yields SearchResults, and exportReport a list of
 * SearchTerm.
 */
package api;

import java.util.List;

import app.search.model.SearchResults;
import app.search.model.SearchTerm;
import kotlin.coroutines.Continuation;
import result.Result2;

public interface ReportApi {

    /**
     * max comes before min in the argument list.
     */
    Object getReport(String experimentId, String start, int max, int min,
                     Continuation<? super Result2<SearchResults>> continuation);

    Object exportReport(Continuation<? super Result2<List<SearchTerm>>> continuation);

}
