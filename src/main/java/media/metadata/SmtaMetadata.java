/*
 * Holds a capture frame rate and an SVC temporal layer count as an immutable metadata entry.
 * Equality compares both values directly, and the hash combines them with the 527 / 31 scheme.
 */
package media.metadata;

import com.google.common.primitives.Floats;

import common.Metadata;

public final class SmtaMetadata implements Metadata.Entry {
    public final float captureFrameRate;
    public final int svcTemporalLayerCount;

    public SmtaMetadata(float captureFrameRate, int svcTemporalLayerCount) {
        this.captureFrameRate = captureFrameRate;
        this.svcTemporalLayerCount = svcTemporalLayerCount;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || SmtaMetadata.class != obj.getClass()) {
            return false;
        }
        SmtaMetadata smtaMetadata = (SmtaMetadata) obj;
        return this.captureFrameRate == smtaMetadata.captureFrameRate && this.svcTemporalLayerCount == smtaMetadata.svcTemporalLayerCount;
    }

    @Override
    public int hashCode() {
        // Computes (527 + Floats.hashCode(captureFrameRate)) * 31 + svcTemporalLayerCount, so a
        // rate whose float hash is 0 with 4 layers gives 16341.
        return (527 + Floats.hashCode(this.captureFrameRate)) * 31 + this.svcTemporalLayerCount;
    }

    @Override
    public String toString() {
        return "smta: captureFrameRate=" + this.captureFrameRate + ", svcTemporalLayerCount=" + this.svcTemporalLayerCount;
    }
}
