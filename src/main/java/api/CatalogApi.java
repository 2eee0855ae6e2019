package api;

import basket.BasketParams;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;

/**
 * The Flow-returning members are not suspend calls; the rest deliver their result through the
 * continuation.
 */
public interface CatalogApi {

    Flow getCategories();

    Flow getBrands();

    Object searchCatalog(String query, Continuation<Object> continuation);

    Flow getFeatured();

    Object getPopular(Continuation<Object> continuation);

    Object getNewArrivals(Continuation<Object> continuation);

    Object getDeals(Continuation<Object> continuation);

    Flow getBanners();

    /**
     * The filters arrive as a BasketParams value.
     */
    Object filterCatalog(BasketParams params, Continuation<Object> continuation);

    Object getSortOptions(Continuation<Object> continuation);

    /**
     * page is an int, and category picks the catalog section.
     */
    Object getCatalogPage(String category, int page, Continuation<Object> continuation);

    Object getCatalogSize(Continuation<Object> continuation);

    Flow getTrending();

}
