package upstream;

import static androidx.media3.common.util.Assertions.checkNotNull;

import android.os.Handler;

import androidx.annotation.Nullable;
import androidx.media3.common.C;
import androidx.media3.datasource.TransferListener;

import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Provides estimates of the currently available bandwidth.
 */
public interface BandwidthMeter {

  /**
   * An interface for listening to {@link BandwidthMeter} events.
   */
  interface EventListener {

    /**
     * Called with a bandwidth sample.
     *
     * @param totalBytesTransferred The first sample value.
     * @param bytesTransferred The number of bytes transferred.
     * @param bitrateEstimate The current estimated bitrate.
     */
    void onBandwidthSample(int totalBytesTransferred, long bytesTransferred, long bitrateEstimate);

    /** A dispatcher to dispatch events to a {@link BandwidthMeter.EventListener}. */
    final class EventDispatcher {

      /**
       * Copy-on-write, so notify and remove each iterate a snapshot, and removing entries during
       * the loop is allowed.
       */
      private final CopyOnWriteArrayList<HandlerAndListener> listeners;

      /** Creates event dispatcher. */
      public EventDispatcher() {
        listeners = new CopyOnWriteArrayList<>();
      }

      /**
       * Adds a listener to the event dispatcher.
       *
       * @param eventHandler A {@link Handler} for the thread in which the listener should be invoked.
       * @param eventListener The listener to add.
       */
      public void addListener(Handler eventHandler, EventListener eventListener) {
        checkNotNull(eventHandler);
        checkNotNull(eventListener);
        // Remove old listener to avoid duplication.
        removeListener(eventListener);
        // Keeps at most one entry per listener, so re-adding a listener replaces its handler.
        listeners.add(new HandlerAndListener(eventHandler, eventListener));
      }

      /**
       * Notifies the listener with {@link EventListener#onBandwidthSample}.
       *
       * @param totalBytesTransferred The first sample value.
       * @param bytesTransferred The number of bytes transferred.
       * @param bitrateEstimate The estimated bitrate.
       */
      public void notifyBandwidthSample(
          int totalBytesTransferred, long bytesTransferred, long bitrateEstimate) {
        for (HandlerAndListener handlerAndListener : listeners) {
          // released is checked only when posting. A callback that is already posted still runs
          // after the listener is removed.
          if (!handlerAndListener.released) {
            // The listener runs on its own handler's thread, not on the notifying thread.
            handlerAndListener.handler.post(
                () ->
                    handlerAndListener.listener.onBandwidthSample(
                        totalBytesTransferred, bytesTransferred, bitrateEstimate));
          }
        }
      }

      /**
       * Removes a listener from the event dispatcher.
       *
       * @param eventListener The listener to remove.
       */
      public void removeListener(EventListener eventListener) {
        for (HandlerAndListener handlerAndListener : listeners) {
          // Matches by identity, not equals, so only the same listener object is removed.
          if (handlerAndListener.listener == eventListener) {
            // Marked released so that a notify still iterating an older snapshot skips it.
            handlerAndListener.release();
            listeners.remove(handlerAndListener);
          }
        }
      }

      private static final class HandlerAndListener {

        private final Handler handler;
        private final EventListener listener;

        private boolean released;

        public HandlerAndListener(Handler handler, EventListener eventListener) {
          this.handler = handler;
          this.listener = eventListener;
        }

        public void release() {
          released = true;
        }
      }
    }
  }

  /**
   * Returns the estimated bitrate.
   */
  long getBitrateEstimate();

  /**
   * Returns the estimated time-to-first-byte, or {@code C.TIME_UNSET} by default.
   */
  default long getTimeToFirstByteEstimateUs() {
    // Implementations without a time-to-first-byte estimate inherit TIME_UNSET.
    return C.TIME_UNSET;
  }

  /**
   * Returns the {@link TransferListener} of this bandwidth meter.
   */
  @Nullable
  TransferListener getTransferListener();

  /**
   * Adds an event listener for bandwidth samples.
   *
   * @param eventHandler A handler for events.
   * @param eventListener The listener.
   */
  void addEventListener(Handler eventHandler, EventListener eventListener);

  /**
   * Removes an event listener for bandwidth samples.
   *
   * @param eventListener The listener to remove.
   */
  void removeEventListener(EventListener eventListener);
}
