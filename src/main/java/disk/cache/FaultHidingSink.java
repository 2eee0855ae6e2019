/*
 * Wraps an n0_2 sink so that IOExceptions from write, flush and close go to the onError callback
 * instead of propagating. After any of these has failed, writes skip the offered bytes from the
 * source without forwarding them, so the caller keeps draining data. flush and close still reach
 * the delegate after a failure; only M checks the flag.
 */
package disk.cache;

import java.io.IOException;

import th0.l_2;

import vm0.n0_2;
import vm0.q0_2;

public final class FaultHidingSink implements n0_2 {

    private final n0_2 delegate;

    private final l_2 onError;

    private boolean failed;

    public FaultHidingSink(n0_2 delegate, l_2 onError) {
        this.delegate = delegate;
        this.onError = onError;
    }

    @Override
    public void M(vm0.e_2 source, long byteCount) {
        // After a failure, further data is discarded.
        if (this.failed) {
            source.skip(byteCount);
            return;
        }
        try {
            this.delegate.M(source, byteCount);
        } catch (IOException e) {
            // The flag is set before the callback, so it stays set even if onError throws.
            this.failed = true;
            this.onError.invoke(e);
        }
    }

    @Override
    public void close() {
        try {
            this.delegate.close();
        } catch (IOException e) {
            this.failed = true;
            this.onError.invoke(e);
        }
    }

    @Override
    public void flush() {
        try {
            this.delegate.flush();
        } catch (IOException e) {
            this.failed = true;
            this.onError.invoke(e);
        }
    }

    @Override
    public q0_2 o() {
        return this.delegate.o();
    }
}
