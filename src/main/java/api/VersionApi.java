package api;

import kotlin.coroutines.Continuation;

/**
 * checkVersion takes the version string to check; the others take no arguments.
 */
public interface VersionApi {

    Object checkVersion(String version, Continuation<Object> continuation);

    Object getLatestVersion(Continuation<? super String> continuation);

    Object getVersionHistory(Continuation<Object> continuation);

    Object getMinVersion(Continuation<Object> continuation);

}
