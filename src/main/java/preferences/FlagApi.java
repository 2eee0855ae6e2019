package preferences;

import kotlin.coroutines.Continuation;

/**
 * isFlagEnabled reads synchronously, while setFlag is a suspend call.
 */
public interface FlagApi {
    boolean isFlagEnabled();

    Object setFlag(boolean enabled, Continuation continuation);
}
