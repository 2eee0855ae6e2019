package api;

import kotlin.coroutines.Continuation;
import app.model.enums.UpdatePriority;
import com.norsania.domain.models.catalog.SortOption;
import io.reactivex.rxjava3.core.Single;
import java.util.List;
import result.Result2;

/**
 * isGoogleLoginEnabled and isFacebookLoginEnabled return streams; the other methods suspend.
 */
public interface CartApi {

    Object isChatbotEnabled(Continuation<? super Result2<Boolean>> continuation);

    Object getMediaPersonalizationCriteria(Continuation<? super Result2<String>> continuation);

    Object getTorrotiaSortOptions(Continuation<? super Result2<List<SortOption>>> continuation);

    Object getAppUpdatePriority(Continuation<? super Result2<UpdatePriority>> continuation);

    Object getPdpPersonalization(Continuation<? super Result2<String>> continuation);

    Object isPhoneRequired(Continuation<? super Result2<Boolean>> continuation);

    /**
     * Returns an Rx Single (the remote-config flag read once, on subscription) rather than a
     * coroutine Flow.
     */
    Single<Boolean> isGoogleLoginEnabled();

    Single<Boolean> isFacebookLoginEnabled();

    Object getMosaicPersonalizationCriteria(Continuation<? super Result2<String>> continuation);

}
