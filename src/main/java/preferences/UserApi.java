package preferences;

import kotlin.coroutines.Continuation;

/**
 * The ad tracking identifiers (Adobe Target experiment, Criteo segment) as suspend calls.
 */
public interface UserApi {
    Object getAdobeTargetExperiment(Continuation<? super String> continuation);

    Object saveAdobeTargetExperiment(String experimentId, Continuation continuation);

    Object getCriteoSegmentId(Continuation<? super String> continuation);

    Object saveCriteoSegmentId(String segmentId, Continuation continuation);
}
