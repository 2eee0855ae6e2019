/*
 * Declares product calls in suspend style; most wrap their results in Result2, and two leave the
 * Continuation unbounded as Object. Ids are not typed consistently: businessId is a long for
 * searching and listing but a String for validation and per-business lookup, and product ids are
 * Strings except in deleteProduct. Free-form fields such as price, status, sort and attributes
 * travel as Strings or String maps.
 */
package api;

import java.util.List;
import java.util.Map;

import com.norsania.core.model.enums.BusinessType;
import com.norsania.domain.models.product.list.TermType;

import app.errors.ApiError;
import app.filter.FilterResults;
import app.product2.ProductResult;
import arrow.core.Either;
import kotlin.coroutines.Continuation;
import product.category.ProductSubCategory;
import app.torrotia.product.TorrotiaProductVariationStock;
import flashsale.FlashsaleProductsResult;
import product.category.ProductCategory;
import result.Result2;

public interface ProductApi {

    /**
     * categoriesIds and brandIds are lists of String ids; sort is passed through as a string.
     */
    Object searchProducts(long businessId, int page, String query, List<String> categoriesIds,
                          List<String> brandIds, String sort,
                          Continuation<? super Result2<FlashsaleProductsResult>> continuation);

    /**
     * price is a String here, and the result type is only Result2<Object>.
     */
    Object createProduct(String name, String slug, String description, String price,
                         Map<String, String> attributes, BusinessType businessType,
                         Continuation<? super Result2<Object>> continuation);

    /**
     * stock and minStock are ints, and the attributes map holds Strings.
     */
    Object updateProduct(String id, String name, String price, TermType termType,
                         Map<String, String> attributes, String slug, int stock,
                         int minStock, String status, Continuation<? super Result2<ProductResult>> continuation);

    /**
     * Unbounded Continuation<Object>, so the caller must cast the returned value;
     * getProductsByBusiness works the same way.
     */
    Object getProductByCode(String id, String category, String slug,
                            Continuation<Object> continuation);

    Object validateProduct(String businessId, String code, String name, TermType termType,
                           Map<String, String> attributes,
                           Continuation<? super Result2<FilterResults>> continuation);

    Object getProductTypes(Continuation<? super Result2<List<ProductCategory>>> continuation);

    Object getProduct(String id, Continuation<? super Result2<List<TorrotiaProductVariationStock>>> continuation);

    /**
     * limit is a long while page stays an int, and filters is a String-to-String map.
     */
    Object listProducts(long businessId, long limit, int page, String slug,
                        List<String> categoryIds, String status,
                        Map<String, String> filters,
                        Continuation<? super Result2<FlashsaleProductsResult>> continuation);

    Object getProductsByBusiness(String businessId, BusinessType businessType,
                                 Continuation<Object> continuation);

    /**
     * Deletion resumes with a list of ProductSubCategory rather than Unit.
     */
    Object deleteProduct(long productId, Continuation<? super Result2<List<ProductSubCategory>>> continuation);

}
