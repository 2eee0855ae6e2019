/*
 * Decides how failed loads recover: selected HTTP errors fall back to another location or track
 * for a fixed exclusion time, other errors get a capped linear retry delay, and the minimum retry
 * count comes from the constructor or the data type.
 */
package upstream;

import androidx.annotation.Nullable;
import androidx.media3.common.C;
import androidx.media3.common.ParserException;
import androidx.media3.datasource.DataSourceException;
import androidx.media3.datasource.HttpDataSource.CleartextNotPermittedException;
import androidx.media3.datasource.HttpDataSource.InvalidResponseCodeException;
import androidx.media3.exoplayer.upstream.Loader;

import java.io.FileNotFoundException;
import java.io.IOException;

/**
 * Default implementation of {@link LoadErrorHandlingPolicy}. Falls back for some HTTP response
 * codes and retries other errors with a delay that grows with the error count.
 */
public class DefaultLoadErrorHandlingPolicy implements LoadErrorHandlingPolicy {

  /**
   * Tracks are excluded for 60 seconds, locations for five minutes.
   */
  public static final long DEFAULT_TRACK_EXCLUSION_MS = 60_000;
  public static final long DEFAULT_LOCATION_EXCLUSION_MS = 300_000;

  private final int minimumLoadableRetryCount;

  public DefaultLoadErrorHandlingPolicy() {
    // -1 leaves the retry minimum to the per-type choice below.
    this(-1);
  }

  public DefaultLoadErrorHandlingPolicy(int minimumLoadableRetryCount) {
    this.minimumLoadableRetryCount = minimumLoadableRetryCount;
  }

  @Override
  @Nullable
  public FallbackSelection getFallbackSelectionFor(
      FallbackOptions fallbackOptions, LoadErrorInfo loadErrorInfo) {
    if (!isEligibleForFallback(loadErrorInfo.exception)) {
      return null;
    }
    // Location fallback wins over track fallback, and each needs more than one non-excluded
    // option; for example, 3 locations with 2 excluded leaves 1, so tracks are tried instead.
    if (fallbackOptions.isFallbackAvailable(FallbackSelection.FALLBACK_TYPE_LOCATION)) {
      return new FallbackSelection(
          FallbackSelection.FALLBACK_TYPE_LOCATION, DEFAULT_LOCATION_EXCLUSION_MS);
    } else if (fallbackOptions.isFallbackAvailable(FallbackSelection.FALLBACK_TYPE_TRACK)) {
      return new FallbackSelection(
          FallbackSelection.FALLBACK_TYPE_TRACK, DEFAULT_TRACK_EXCLUSION_MS);
    }
    return null;
  }

  /** Returns whether the exception is eligible for a fallback. */
  protected boolean isEligibleForFallback(IOException exception) {
    if (!(exception instanceof InvalidResponseCodeException)) {
      return false;
    }
    int responseCode = ((InvalidResponseCodeException) exception).responseCode;
    // Any other code, or a non-HTTP exception, gives no fallback.
    return responseCode == 403
        || responseCode == 404
        || responseCode == 410
        || responseCode == 416
        || responseCode == 500
        || responseCode == 503;
  }

  @Override
  public long getRetryDelayMsFor(LoadErrorInfo loadErrorInfo) {
    IOException exception = loadErrorInfo.exception;
    // These errors are not retried and return TIME_UNSET; others wait (errorCount - 1) seconds
    // capped at five: the first error waits 0 ms, the third 2000 ms, the seventh min(6000, 5000) =
    // 5000 ms.
    return exception instanceof ParserException
        || exception instanceof FileNotFoundException
        || exception instanceof CleartextNotPermittedException
        || exception instanceof Loader.UnexpectedLoaderException
        || DataSourceException.isCausedByPositionOutOfRange(exception)
        ? C.TIME_UNSET
        : Math.min((loadErrorInfo.errorCount - 1) * 1000, 5000);
  }

  /**
   * For example, a policy built with 2 returns 2 for every type; with -1, type 7 gets 6 and all
   * other types get 3.
   */
  @Override
  public int getMinimumLoadableRetryCount(int dataType) {
    // -1 means the count depends on the data type.
    return minimumLoadableRetryCount != -1
        ? minimumLoadableRetryCount
        : (dataType == 7 ? 6 : 3);
  }
}
