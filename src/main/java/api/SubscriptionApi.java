/*
 * Declares subscription calls in suspend style, each resuming with an Arrow Either of ApiError or
 * a campaign type. Three are keyed by a long id, and createSubscription takes a BusinessType and a
 * business id instead.
 */
package api;

import app.errors.ApiError;
import arrow.core.Either;
import campaign.CampaignHome;
import campaign.CampaignStatus;
import campaign.PreviewCampaign;
import com.norsania.core.model.enums.BusinessType;
import java.time.LocalDate;
import kotlin.Pair;

import kotlin.coroutines.Continuation;

public interface SubscriptionApi {

    Object getSubscription(long id, Continuation<? super Either<ApiError, PreviewCampaign>> continuation);

    /**
     * Success carries a Pair of two LocalDate values.
     */
    Object renewSubscription(long id, String renewCode, Continuation<? super Either<ApiError, Pair<LocalDate, LocalDate>>> continuation);

    Object createSubscription(BusinessType businessType, long businessId,
                              Continuation<? super Either<ApiError, CampaignHome>> continuation);

    Object cancelSubscription(long id, Continuation<? super Either<ApiError, CampaignStatus>> continuation);

}
