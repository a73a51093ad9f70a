// Replacement for TakePhoto's CompressConfig: the size the compressed image must not exceed.
package org.devio.takephoto.compress;

public class CompressConfig {
    private int maxSize;

    public int getMaxSize() {
        return maxSize;
    }

    public static class Builder {
        private final CompressConfig config = new CompressConfig();

        /** Upper bound in bytes. */
        public Builder setMaxSize(int maxSize) {
            config.maxSize = maxSize;
            return this;
        }

        public CompressConfig create() {
            return config;
        }
    }
}
