/*
 * buildQuery is plain and synchronous, turning one Screen into a String. The other two calls
 * suspend and resume with a Result2 of one ImageBanner or, for a list of Screens, a list of them.
 */
package api;

import java.util.List;

import app.membership2.Screen;
import app.model.ImageBanner;
import kotlin.coroutines.Continuation;
import result.Result2;

public interface SearchApi {

    String buildQuery(Screen screen);

    Object searchWithFilters(List<Screen> params,
                             Continuation<? super Result2<List<ImageBanner>>> continuation);

    Object search(Screen screen, Continuation<? super Result2<ImageBanner>> continuation);

}
