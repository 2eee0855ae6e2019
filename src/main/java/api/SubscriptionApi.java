package api;

import com.norsania.core.model.enums.BusinessType;

import kotlin.coroutines.Continuation;

/**
 * Subscriptions are identified by a long id.
 */
public interface SubscriptionApi {

    Object getSubscription(long id, Continuation<Object> continuation);

    Object renewSubscription(long id, String renewCode, Continuation<Object> continuation);

    /**
     * A new subscription is keyed by the business type plus the business id.
     */
    Object createSubscription(BusinessType businessType, long businessId,
                              Continuation<Object> continuation);

    Object cancelSubscription(long id, Continuation<Object> continuation);

}
