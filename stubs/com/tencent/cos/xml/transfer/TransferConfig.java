// Stands in for Tencent COS's TransferConfig (not served): the size of the copy buffer.
package com.tencent.cos.xml.transfer;

public class TransferConfig {
    final int bufferSize;

    private TransferConfig(Builder builder) {
        bufferSize = builder.bufferSize;
    }

    public static class Builder {
        private int bufferSize = 64 * 1024;

        public TransferConfig build() {
            return new TransferConfig(this);
        }
    }
}
