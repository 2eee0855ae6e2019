/*
 * Declares a string-keyed cache in which edit returns an Editor and get returns a Snapshot, each
 * exposing data and metadata as f0_2 values. The Builder collects a directory, a file system, size
 * settings and a dispatcher, and its build constructs an f_2. build needs setDirectory to have
 * been called first. The size limit comes from a fraction of l_2.a's result for the directory, or
 * from a fixed byte count when the fraction is zero.
 */
package disk.cache;

import app.imaging.l_2;
import app.imaging.m_2;

import ih0.j_2;

import disk.cache.f_2;

import vm0.f0_2;
import vm0.k_2;

public interface DiskCache {

    public Editor edit(String key);

    public Snapshot get(String key);

    public k_2 getFileSystem();

    public interface Editor {

        public Snapshot commitAndGet();

        public void abort();

        public f0_2 getData();

        public f0_2 metadata();
    }

    public interface Snapshot extends AutoCloseable {

        public Editor closeAndEdit();

        public f0_2 getData();

        public f0_2 metadata();
    }

    public final static class Builder {

        private f0_2 directory;

        private k_2 fileSystem;

        private long maxSizeBytes;

        private double maxSizePercent;

        private long minimumMaxSize;

        private long maximumMaxSize;

        private j_2 dispatcher;

        /**
         * The defaults size the cache at 2% with bounds of 10,485,760 and 262,144,000 bytes.
         * maxSizeBytes starts at 0 and is read only when maxSizePercent is 0.
         */
        public Builder() {
            this.fileSystem = m_2.a();
            this.maxSizePercent = 0.02;
            this.minimumMaxSize = 10 * 1024 * 1024L;
            this.maximumMaxSize = 250 * 1024 * 1024L;
            this.dispatcher = ih0.k_2.d;
        }

        public final DiskCache build() {
            f0_2 directory = this.directory;
            if (directory == null) {
                throw new IllegalStateException("directory == null".toString());
            }
            long maxSizeBytes;
            // For example, if l_2.a returns 1,000,000,000, the default 2% gives 20,000,000 bytes,
            // which already lies between the two bounds.
            if (this.maxSizePercent > 0) {
                // Size from the configured percentage, clamped to the minimum and maximum.
                try {
                    maxSizeBytes = l_2.a(this.fileSystem, directory);
                    maxSizeBytes = zh0.j_2.p(
                        (long) (this.maxSizePercent * maxSizeBytes),
                        this.minimumMaxSize,
                        this.maximumMaxSize);
                } catch (Exception e) {
                    // Any failure while reading or sizing the directory falls back to the smallest
                    // allowed size instead of failing build.
                    maxSizeBytes = this.minimumMaxSize;
                }
            } else {
                maxSizeBytes = this.maxSizeBytes;
            }
            return new f_2(
                maxSizeBytes,
                directory,
                this.fileSystem,
                this.dispatcher
            );
        }

        public final Builder setDirectory(f0_2 directory) {
            this.directory = directory;
            return this;
        }

        public final Builder setMaxSizePercent(double percent) {
            // The check is inclusive, so both 0.0 and 1.0 are accepted; NaN fails both comparisons
            // and is rejected.
            if (!(0 <= percent && percent <= 1)) {
                throw new IllegalArgumentException("percent must be in the range [0.0, 1.0].".toString());
            }
            this.maxSizeBytes = 0;
            this.maxSizePercent = percent;
            return this;
        }
    }
}
