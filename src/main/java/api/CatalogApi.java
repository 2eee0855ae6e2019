package api;

import app.errors.ApiError;
import arrow.core.Either;
import basket.BasketCampaign;
import basket.BasketDetail;
import basket.BasketPricing;
import java.util.List;
import basket.BasketParams;
import com.norsania.core.model.enums.BusinessType;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;

/**
 * The Flow-returning members are not suspend calls; the rest deliver their result through the
 * continuation.
 */
public interface CatalogApi {

    Flow<BasketDetail> getCategories();

    Flow<List<BasketCampaign>> getBrands();

    Object searchCatalog(String query, Continuation<Object> continuation);

    Flow<List<BasketPricing>> getFeatured();

    Object getPopular(Continuation<? super Boolean> continuation);

    Object getNewArrivals(Continuation<? super Boolean> continuation);

    Object getDeals(Continuation<? super Either<ApiError, Unit>> continuation);

    Flow<Integer> getBanners();

    /**
     * The filters arrive as a BasketParams value.
     */
    Object filterCatalog(BasketParams params, Continuation<? super Either<ApiError, String>> continuation);

    Object getSortOptions(Continuation<? super Boolean> continuation);

    /**
     * page is an int, and category picks the catalog section.
     */
    Object getCatalogPage(String category, int page, Continuation<? super Either<ApiError, Unit>> continuation);

    Object getCatalogSize(Continuation<? super BusinessType> continuation);

    Flow<Integer> getTrending();

}
