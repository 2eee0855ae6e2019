package upstream;

import static androidx.media3.common.util.Assertions.checkArgument;

import androidx.annotation.Nullable;
import androidx.media3.exoplayer.source.LoadEventInfo;
import androidx.media3.exoplayer.source.MediaLoadData;

import java.io.IOException;

/**
 * Defines how errors encountered during loading should be handled.
 */
public interface LoadErrorHandlingPolicy {

  /** A selection consisting of the load task to exclude, and how long to exclude it. */
  final class FallbackSelection {

    /** A fallback to other locations. */
    public static final int FALLBACK_TYPE_LOCATION = 1;
    /** A fallback to other tracks. */
    public static final int FALLBACK_TYPE_TRACK = 2;

    /** One of the FALLBACK_TYPE_* values. */
    public final int type;
    /** The amount of time to exclude a task for, in milliseconds. */
    public final long exclusionDurationMs;

    /**
     * Creates an instance with the given fallback type and exclusion duration.
     *
     * @param type One of the FALLBACK_TYPE_* values.
     * @param exclusionDurationMs The amount of time to exclude a task for, in milliseconds.
     */
    public FallbackSelection(int type, long exclusionDurationMs) {
      // Negative durations throw IllegalArgumentException. Zero is allowed.
      checkArgument(exclusionDurationMs >= 0);
      this.type = type;
      this.exclusionDurationMs = exclusionDurationMs;
    }
  }

  /** Data about the fallback options. */
  final class FallbackOptions {

    /** The number of locations available to fall back to. */
    public final int numberOfLocations;

    /** The number of locations excluded from fallback. */
    public final int excludedLocations;

    /** The number of tracks available to fall back to. */
    public final int numberOfTracks;

    /** The number of tracks excluded from fallback. */
    public final int excludedTracks;

    /** Creates FallbackOptions. */
    public FallbackOptions(
        int numberOfLocations, int excludedLocations, int numberOfTracks, int excludedTracks) {
      this.numberOfLocations = numberOfLocations;
      this.excludedLocations = excludedLocations;
      this.numberOfTracks = numberOfTracks;
      this.excludedTracks = excludedTracks;
    }

    /**
     * Returns whether more than one non-excluded option of the given type remains.
     *
     * @param type {@link FallbackSelection#FALLBACK_TYPE_LOCATION} for locations; any other value
     *     for tracks.
     */
    public boolean isFallbackAvailable(int type) {
      // Example: 3 locations with 2 excluded leave 1, so no fallback is offered. Excluded counts
      // at or above the total give no fallback either.
      return type == FallbackSelection.FALLBACK_TYPE_LOCATION
          ? numberOfLocations - excludedLocations > 1
          : numberOfTracks - excludedTracks > 1;
    }
  }

  /** Holds information about a load task error. */
  final class LoadErrorInfo {

    /** The {@link LoadEventInfo} corresponding to the load error. */
    public final LoadEventInfo loadEventInfo;
    /** The {@link MediaLoadData} corresponding to the load error. */
    public final MediaLoadData mediaLoadData;
    /** The exception associated to the load error. */
    public final IOException exception;
    /** The number of errors this load task has encountered. */
    public final int errorCount;

    /** Creates an instance with the given values. */
    public LoadErrorInfo(
        LoadEventInfo loadEventInfo,
        MediaLoadData mediaLoadData,
        IOException exception,
        int errorCount) {
      this.loadEventInfo = loadEventInfo;
      this.mediaLoadData = mediaLoadData;
      this.exception = exception;
      // DefaultLoadErrorHandlingPolicy derives the retry delay from this count.
      this.errorCount = errorCount;
    }
  }

  /**
   * Called when the load task with the given id has concluded. Does nothing by default.
   *
   * @param loadTaskId A load task identifier.
   */
  default void onLoadTaskConcluded(long loadTaskId) {}

  /**
   * Returns the {@link FallbackSelection} for the given fallback options and error information, or
   * null for not allowing fallback.
   */
  @Nullable
  FallbackSelection getFallbackSelectionFor(
      FallbackOptions fallbackOptions, LoadErrorInfo loadErrorInfo);

  /**
   * Returns the number of milliseconds to wait before the load is retried, or
   * {@code C.TIME_UNSET} to indicate that the load error should be propagated.
   *
   * @param loadErrorInfo A {@link LoadErrorInfo} holding information about the load error.
   */
  long getRetryDelayMsFor(LoadErrorInfo loadErrorInfo);

  /**
   * Returns the minimum number of times to retry a load in the case of a load error, before
   * propagating the error.
   *
   * @param dataType The type of data to load.
   */
  int getMinimumLoadableRetryCount(int dataType);
}
