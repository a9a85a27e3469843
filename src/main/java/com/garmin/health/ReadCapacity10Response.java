/*
 * Immutable pair of a logical block address and a block length. It offers positional accessors,
 * copy helpers that replace one or both fields, and value-based equals, hashCode and toString.
 */
package com.garmin.health;

public final class ReadCapacity10Response implements InquiryData {
    private final int logicalBlockAddress;

    private final int blockLength;

    public ReadCapacity10Response(int logicalBlockAddress, int blockLength) {
        this.logicalBlockAddress = logicalBlockAddress;
        this.blockLength = blockLength;
    }

    public final int getLogicalBlockAddress() {
        return this.logicalBlockAddress;
    }

    public final int getBlockLength() {
        return this.blockLength;
    }

    public final int component1() {
        return this.logicalBlockAddress;
    }

    public final int component2() {
        return this.blockLength;
    }

    public final ReadCapacity10Response copy(int logicalBlockAddress, int blockLength) {
        return new ReadCapacity10Response(logicalBlockAddress, blockLength);
    }

    /**
     * Each set bit in mask replaces the matching argument with the receiver's own value: bit 1 for
     * logicalBlockAddress and bit 2 for blockLength. The marker is ignored. For example, mask 2
     * with arguments 7 and 0 returns copy(7, response.blockLength).
     */
    public static ReadCapacity10Response copy$default(ReadCapacity10Response response, int logicalBlockAddress, int blockLength, int mask, Object marker) {
        if ((mask & 1) != 0) {
            logicalBlockAddress = response.logicalBlockAddress;
        }

        if ((mask & 2) != 0) {
            blockLength = response.blockLength;
        }

        return response.copy(logicalBlockAddress, blockLength);
    }

    public String toString() {
        return "ReadCapacity10Response(logicalBlockAddress=" + this.logicalBlockAddress + ", blockLength=" + this.blockLength + ")";
    }

    /**
     * Computes 31 times the address plus the length, so (1, 2) hashes to 33. This agrees with
     * equals, which compares the same two ints.
     */
    public int hashCode() {
        return Integer.hashCode(this.logicalBlockAddress) * 31 + Integer.hashCode(this.blockLength);
    }

    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof ReadCapacity10Response) {
                ReadCapacity10Response response = (ReadCapacity10Response)other;
                if (this.logicalBlockAddress == response.logicalBlockAddress && this.blockLength == response.blockLength) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }
}
