/*
 * Read-only contract for remote configuration values. Each suspending getter takes its
 * continuation last and wraps its value in Result2, which callers unwrap to get flags, text
 * criteria, sort options or an update priority.
 */
package app.stream;

import app.model.enums.UpdatePriority;
import com.norsania.domain.models.catalog.SortOption;
import io.reactivex.rxjava3.core.Single;

import java.util.List;

import kotlin.coroutines.Continuation;
import result.Result2;

/**
 * The app's Remote Config flags (FirebaseDataSource): the suspending reads take a continuation;
 * the two sign-in flags are Rx Singles.
 */
public interface StreamOperators {
    Object isChatbotEnabled(Continuation<? super Result2<Boolean>> continuation);

    Object getMediaPersonalizationCriteria(Continuation<? super Result2<String>> continuation);

    Object getTorrotiaSortOptions(Continuation<? super Result2<List<SortOption>>> continuation);

    Object getPdpPersonalization(Continuation<? super Result2<String>> continuation);

    Object getAppUpdatePriority(Continuation<? super Result2<UpdatePriority>> continuation);

    /**
     * Unlike the suspending getters, these return an Rx Single that emits one boolean or an error.
     */
    Single<Boolean> isGoogleLoginEnabled();

    Single<Boolean> isFacebookLoginEnabled();

    Object getMosaicPersonalizationCriteria(Continuation<? super Result2<String>> continuation);

    Object isPhoneRequired(Continuation<? super Result2<Boolean>> continuation);
}
