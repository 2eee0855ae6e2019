/*
 * Declares order and business calls as suspend-style methods whose final Continuation receives the
 * result. Most wrap their value in Result2, one uses an Arrow Either with ApiError, and two take
 * an unbounded Continuation<Object>, so their result type is not fixed here. Orders are addressed
 * by long ids, by slugs, or by slug-and-key pairs, while listings filter by BusinessType, page and
 * status.
 */
package api;

import app.errors.ApiError;
import arrow.core.Either;
import order.OrderReturnableDataModel;
import com.norsania.core.model.enums.BusinessType;

import kotlin.coroutines.Continuation;
import java.io.InputStream;
import java.util.List;
import order.OrderConfirmation;
import order.OrderDetail;
import order.OrderRefundData;
import order.OrderTracking;
import order.OrderListData;
import order.OrderRefundDetail;
import order.OrderReturnRequestModel;
import result.Result2;

public interface BusinessApi {

    Object searchOrders(String query, int businessId, int page, boolean active, String status,
                            Continuation<? super Result2<Boolean>> continuation);

    /**
     * Continuation<Object> gives no result type, so callers must cast whatever arrives.
     */
    Object submitOrderReturn(long id, OrderReturnRequestModel request,
                          Continuation<Object> continuation);

    /**
     * Success carries a raw InputStream instead of a parsed model, as requestOrderEticket also
     * does.
     */
    Object fetchOrderByNumber(long id, Continuation<? super Result2<InputStream>> continuation);

    Object fetchOrderFeatures(String businessCode, Continuation<? super Result2<OrderRefundData>> continuation);

    /**
     * fetchOrderEticket and requestOrderEticket take the same pair: a slug and a long key.
     */
    Object fetchOrderEticket(String slug, long key, Continuation<? super Result2<OrderRefundDetail>> continuation);

    Object getBusinessesByType(BusinessType businessType, String createdAt, boolean asc,
                               Continuation<? super Result2<OrderDetail>> continuation);

    Object syncOrderNotes(String slug, Continuation<Object> continuation);

    Object fetchOrderTrackingHistory(long id, Continuation<? super Result2<List<OrderTracking>>> continuation);

    /**
     * height is a boxed Long, so unlike the primitive ids elsewhere it may be passed as null.
     */
    Object listBusinesses(BusinessType businessType, Long height, String status, int page,
                          Continuation<? super Result2<OrderConfirmation>> continuation);

    Object fetchOrderList(BusinessType businessType, Continuation<? super Result2<OrderListData>> continuation);

    Object requestOrderEticket(String slug, long key, Continuation<? super Result2<InputStream>> continuation);

    Object fetchReturnableData(long id, Continuation<? super Either<ApiError, OrderReturnableDataModel>> continuation);

}
